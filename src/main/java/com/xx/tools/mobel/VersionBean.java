/*
 * Update-check reply: the version record with its type, download url, name and notes sits under
 * data.
 */
package com.xx.tools.mobel;

import java.io.Serializable;

/**
 * app更新
 */
public class VersionBean extends BaseModel implements Serializable {
    private Version data;

    public Version getData() {
        return data;
    }

    /**
     * Serializable on its own, so the record can be handed on without the reply envelope; getters
     * only.
     */
    public static class Version implements Serializable {
        /** 0 optional, 1 forced, other: no update */
        private int versionType;
        private String versionUrl;
        private String versionName;
        private String versionInstruction;

        public int getVersionType() {
            return versionType;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionInstruction() {
            return versionInstruction;
        }
    }
}
