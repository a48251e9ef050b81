package androidx.appcompat.widget.shadow.model;

/**
 * A self-run ("zdzj") ad answered by AdvApiUrl.myAdvInfo.
 */
public class ZdzjAdBean {

    private String title;
    private String desc;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
