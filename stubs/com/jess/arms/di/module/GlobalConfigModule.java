// Stand-in for MVPArms: GlobalConfigModule, the options a ConfigModule sets (the API root).
package com.jess.arms.di.module;

public class GlobalConfigModule {
    private final String baseUrl;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String provideBaseUrl() {
        // An unset baseurl gives null here; MVPArms uses a default root.
        return baseUrl;
    }

    public static final class Builder {
        private String baseUrl;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
