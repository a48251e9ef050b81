/*
 * Serializable Gson model for an update-check response, mapping the up_version, up_type,
 * down_address and desc JSON keys onto fields.
 */
package cn.torsavex.habity.biz.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    @SerializedName("up_version")
    private String upVersion;
    /**
     * Defaults to -1, so a response without up_type reads as no update.
     */
    @SerializedName("up_type")
    private int upType = -1;
    @SerializedName("down_address")
    private String downAddress;
    @SerializedName("desc")
    private String desc;

    public void setUpVersion(String upVersion) {
        this.upVersion = upVersion;
    }

    public String getUpVersion() {
        return this.upVersion;
    }

    public void setUpType(int upType) {
        this.upType = upType;
    }

    public int getUpType() {
        return this.upType;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    public String getDownAddress() {
        return this.downAddress;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }

    /**
     * Any non-negative up type, such as 0 or 1, counts as an available update; the default -1 does
     * not.
     */
    public boolean hasUpdate() {
        return upType >= 0;
    }
}
