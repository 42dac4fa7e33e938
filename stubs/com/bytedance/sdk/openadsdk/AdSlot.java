// Stand-in for the Pangle ad SDK AdSlot: the ad request's code id and image size.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    String codeId;

    public static class Builder {

        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /**
         * Ignores the size, which Pangle sends with the request.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
