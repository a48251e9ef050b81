// Stand-in for the MSA OAID SDK (not served by any registry): told whether the device gives
// identifiers, and which.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
