package androidx.appcompat.widget.shadow.model;

/**
 * What a banner shows, whatever platform it came from. type is the platform
 * (AdvManager.ADV_PLAT_TYPE_*); gdtBean / csjBean hold the SDK's own ad object.
 */
public class BannerEntity {

    private String bannerTitle;
    private String bannerContent;
    private String bannerImageUrl;
    //自营广告点击后打开的网页
    private String webUrl;
    private String type;
    private Object gdtBean;
    private Object csjBean;
    private Boolean isAppAd = false;

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public String getBannerContent() {
        return bannerContent;
    }

    public void setBannerContent(String bannerContent) {
        this.bannerContent = bannerContent;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getGdtBean() {
        return gdtBean;
    }

    public void setGdtBean(Object gdtBean) {
        this.gdtBean = gdtBean;
    }

    public Object getCsjBean() {
        return csjBean;
    }

    public void setCsjBean(Object csjBean) {
        this.csjBean = csjBean;
    }

    /**
     * 是否为应用下载类广告
     */
    public Boolean isAppAd() {
        return isAppAd;
    }

    public void setAppAd(Boolean appAd) {
        isAppAd = appAd;
    }
}
