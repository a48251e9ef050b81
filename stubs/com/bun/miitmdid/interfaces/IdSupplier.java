// Stand-in for the MSA OAID SDK (not served by any registry): the device identifiers it found.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getAAID();
}
