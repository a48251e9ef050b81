/*
 * Maps update-check JSON keys to fields by Gson's SerializedName and decides from the update type
 * alone whether an update exists.
 */
package com.lanrorex.habity.biz.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    public String getUpVersion() { return upVersion; }

    public String getDesc() { return desc; }

    public void setDesc(String desc) { this.desc = desc; }

    public void setUpVersion(String upVersion) { this.upVersion = upVersion; }

    @SerializedName("up_version")
    public String upVersion;

    public String getDownAddress() { return downAddress; }

    @SerializedName("desc")
    public String desc;

    @SerializedName("down_address")
    public String downAddress;

    @SerializedName("up_type")
    public int upType = -1;

    public int getUpType() { return upType; }

    public void setDownAddress(String downAddress) { this.downAddress = downAddress; }

    public void setUpType(int upType) { this.upType = upType; }

    public boolean hasUpdate(){
        // Zero counts as an update; only negatives, such as the default, return false.
        return  upType >= 0;
    }
}
