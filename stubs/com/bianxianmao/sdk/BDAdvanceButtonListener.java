// Stand-in for the bianxianmao ad SDK (not served by any registry): button ad events.
package com.bianxianmao.sdk;

public interface BDAdvanceButtonListener {

    void onAdFailed();

    void onAdShow();

    void onAdClicked();

    void onActivityClosed();
}
