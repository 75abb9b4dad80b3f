/* Stand-in for the TT ad network's SDK (no registry here serves it): it answers from the request, with no network. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private String mCodeId;
    private String mRewardName;
    private int mRewardAmount;

    String getCodeId() {
        return mCodeId;
    }

    String getRewardName() {
        return mRewardName;
    }

    int getRewardAmount() {
        return mRewardAmount;
    }

    public void setNativeAdType(int nativeAdType) {
    }

    public static class Builder {

        private final AdSlot mAdSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mAdSlot.mCodeId = codeId;
            return this;
        }

        /**
         * This setter and the ones for deep link, ad count, user id, orientation and media extra
         * ignore their argument in this stub, unlike the SDK's AdSlot, which keeps them for the
         * request.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mAdSlot.mRewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mAdSlot.mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public AdSlot build() {
            return mAdSlot;
        }
    }
}
