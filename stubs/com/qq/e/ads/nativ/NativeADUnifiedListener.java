// Stand-in for the GDT ad SDK (not served by any registry): native ad load results.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {

    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
