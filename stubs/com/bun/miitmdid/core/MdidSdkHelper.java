// Stand-in for the MSA OAID SDK (not served by any registry). No vendor identifier service is
// present here: the listener hears at once that the device is not supported, with empty ids, and
// the call answers RESULT_NOT_SUPPORTED.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static final int RESULT_NOT_SUPPORTED = 1;

    private static class EmptySupplier implements IdSupplier {
        private final String oaid = "";
        private final String aaid = "";

        @Override
        public String getOAID() {
            return oaid;
        }

        @Override
        public String getAAID() {
            return aaid;
        }
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new EmptySupplier());
        }
        return RESULT_NOT_SUPPORTED;
    }
}
