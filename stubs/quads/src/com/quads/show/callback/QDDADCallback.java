/*
 * Stand-in for the Quads ad SDK's ad callback (com.quads.show.callback): the members the app
 * implements.
 */
package com.quads.show.callback;

public interface QDDADCallback {
    void onAdInfo(String posId, String adPosId, boolean result, String msg, String slotId);

    void onAdLoad(String posId, String adPosId);

    void onAdError(String posId, String adPosId, String error, String code);

    void onAdShow(String posId, String adPosId);

    void onAdClose(String posId, String adPosId);

    void onAdClicked(String posId, String adPosId);

    void onAdFailed(String posId, String adPosId, String reason, String code);

    void onAdReward(String posId, String adPosId, int status, String slotId);

    void onAdSkip(String posId, String adPosId);

    void onAdStartDownlaod(String posId, String adPosId, String slotId);

    void onAdDownloadFailed(String posId, String adPosId, String slotId, String what, String extra);

    void onAdDownloadPaused(String posId, String adPosId, String slotId);

    void onAdDownloadFinished(String posId, String adPosId, String slotId);

    void onAdInstalled(String posId, String adPosId, String slotId);

    void onAdVideoCached(String posId, String adPosId, String slotId);

    void onAdSkippedVideo(String posId, String adPosId);
}
