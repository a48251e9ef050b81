package androidx.appcompat.widget.shadow.xmanager.platform;

public class AdDirectorFactory {

    /**
     * A new director for each request, set to the position, so its listener and containers belong
     * to that request alone.
     */
    public static AdDirector getAdDirector(String position) {
        return new AdDirector().setPosition(position);
    }
}
