package com.lanrorex.basebiz.hybird.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.hybird.api.H5JsApi;
import com.lanrorex.baselib.data.Destroyable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with a JavaScript bridge. Native objects are added under a namespace; the page calls
 * their @JavascriptInterface methods as "namespace.method" ("method" alone for the default
 * namespace "", which holds H5JsApi). A method taking (Object args) answers at once with its return
 * value; one taking (Object args, CompletionHandler) answers later through the handler.
 * <p>
 * Wire protocol (the dsBridge one): the page calls {@code window._dsbridge.call(name, argJson)},
 * argJson being {@code {"data": args, "_dscbstub": callbackName}} (the stub only for asynchronous
 * calls), and gets back {@code {"code": 0, "data": value}} (code -1: no such method). An
 * asynchronous answer calls {@code window[callbackName](value)}, and deletes that function when
 * complete. Native calls into the page (callHandler) go to {@code window._handleMessageFromNative(
 * {"callbackId": id, "method": name, "data": "<JSON array of the arguments>"})}, which answers
 * through "_dsb.returnValue" {@code {"id", "data", "complete"}}; they wait until the page has
 * called "_dsb.dsinit". Values are sent as JSON: JSONObject/JSONArray as they are, other objects
 * through Gson. Arguments from the page arrive as JSONObject, JSONArray, String, Number or
 * Boolean (null for JSON null).
 */
public class H5WebView extends WebView {

    public static final String TAG = "H5WebView";
    public static final String BRIDGE_NAME = "_dsbridge";
    public static final String INNER_NAMESPACE = "_dsb";

    /**
     * Page load callbacks for the screen that shows the view.
     */
    public interface WebViewListener {
        void onPageLoadError(WebView webView);

        void onLoadFinish(WebView webView);
    }

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private final List<String> pendingCalls = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callId = 0;
    private boolean pageReady = false;

    public H5JsApi h5JsApi;
    public WebViewListener webViewListener;

    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (h5JsApi != null) {
                    h5JsApi.onShow();
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (h5JsApi != null) {
                    h5JsApi.onHide();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                destroyBridge();
            }
        }
    };

    public H5WebView(Context context) {
        this(context, null);
    }

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                synchronized (H5WebView.this) {
                    pageReady = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webViewListener != null) {
                    webViewListener.onLoadFinish(view);
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Called for the main frame only, so a broken image does not count as a failed page.
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.eTag(TAG, "load error", errorCode, description, failingUrl);
                if (webViewListener != null) {
                    webViewListener.onPageLoadError(view);
                }
            }
        });
        setWebChromeClient(new WebChromeClient());

        super.addJavascriptInterface(new BridgeInterface(), BRIDGE_NAME);
        javaScriptNamespaceInterfaces.put(INNER_NAMESPACE, new InnerJavascriptInterface());

        h5JsApi = new H5JsApi(this);
        addJavascriptObject(h5JsApi, "");

        LifecycleOwner owner = getLifeCycleOwner();
        if (owner != null) {
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    /**
     * The activity (or other lifecycle owner) the view was created in, or null.
     */
    public LifecycleOwner getLifeCycleOwner() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Adds a native object the page can call under namespace (null or "" for the default one). An
     * object added again under the same namespace replaces the earlier one.
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) {
            return;
        }
        synchronized (javaScriptNamespaceInterfaces) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    /**
     * Calls the page's handler method with args; handler (may be null) gets its answer on the main
     * thread. Calls made before the page is ready wait until it is.
     */
    public void callHandler(String method, Object[] args, OnReturnValue handler) {
        JSONObject info = new JSONObject();
        String script;
        synchronized (this) {
            int id = ++callId;
            if (handler != null) {
                handlerMap.put(id, handler);
            }
            try {
                info.put("callbackId", id);
                info.put("method", method);
                info.put("data", toJson(args == null ? new Object[0] : args));
            } catch (JSONException e) {
                LogUtils.eTag(TAG, e);
                return;
            }
            script = "window._handleMessageFromNative(" + info + ")";
            if (!pageReady) {
                pendingCalls.add(script);
                return;
            }
        }
        evaluate(script);
    }

    private void evaluate(String script) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    /**
     * Releases the added objects that hold resources and the view itself; done when the owner is
     * destroyed.
     */
    private void destroyBridge() {
        synchronized (javaScriptNamespaceInterfaces) {
            for (Object object : javaScriptNamespaceInterfaces.values()) {
                if (object instanceof Destroyable) {
                    ((Destroyable) object).destroy();
                }
            }
            javaScriptNamespaceInterfaces.clear();
        }
        synchronized (this) {
            handlerMap.clear();
            pendingCalls.clear();
        }
        h5JsApi = null;
        webViewListener = null;
        stopLoading();
        destroy();
    }

    /**
     * JSON text of a value: JSONObject/JSONArray as they are, strings quoted, null as null, other
     * objects through Gson.
     */
    private static String toJson(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return "null";
        } else if (value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        } else if (value instanceof String) {
            return JSONObject.quote((String) value);
        } else if (value instanceof Object[]) {
            StringBuilder builder = new StringBuilder("[");
            Object[] array = (Object[]) value;
            for (int i = 0; i < array.length; i++) {
                if (i > 0) {
                    builder.append(',');
                }
                builder.append(toJson(array[i]));
            }
            return builder.append(']').toString();
        }
        return GsonUtils.toJson(value);
    }

    private static String answer(int code, Object data) {
        return "{\"code\":" + code + ",\"data\":" + toJson(data) + "}";
    }

    /**
     * Finds the @JavascriptInterface method of that name taking (Object) or, when async, (Object,
     * CompletionHandler).
     */
    private static Method findMethod(Object object, String name, boolean async) {
        for (Method method : object.getClass().getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (async && types.length == 2 && types[0] == Object.class && types[1] == CompletionHandler.class) {
                return method;
            }
            if (!async && types.length == 1 && types[0] == Object.class) {
                return method;
            }
        }
        return null;
    }

    private Object findObject(String namespace) {
        synchronized (javaScriptNamespaceInterfaces) {
            return javaScriptNamespaceInterfaces.get(namespace);
        }
    }

    /**
     * Handler given to asynchronous methods: each answer calls the page's callback.
     */
    private class PageCompletionHandler implements CompletionHandler<Object> {
        private final String callback;

        PageCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object value) {
            reply(value, true);
        }

        @Override
        public void complete() {
            reply(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            reply(value, false);
        }

        private void reply(Object value, boolean complete) {
            String name = JSONObject.quote(callback);
            String script = "try{var f=window[" + name + "];if(f){f((" + answer(0, value) + ").data);"
                    + (complete ? "delete window[" + name + "];" : "") + "}}catch(e){console.error(e)}";
            evaluate(script);
        }
    }

    /**
     * The object the page talks to.
     */
    public class BridgeInterface {

        @Keep
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            String namespace = "";
            String name = methodName == null ? "" : methodName.trim();
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                namespace = name.substring(0, dot);
                name = name.substring(dot + 1);
            }
            Object object = findObject(namespace);
            if (object == null) {
                LogUtils.eTag(TAG, "no namespace", methodName);
                return answer(-1, null);
            }
            Object arg = null;
            String callback = null;
            try {
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                arg = args.opt("data");
                if (arg == JSONObject.NULL) {
                    arg = null;
                }
                if (args.has("_dscbstub")) {
                    callback = args.getString("_dscbstub");
                }
            } catch (JSONException e) {
                LogUtils.eTag(TAG, "bad arguments", methodName, argStr);
                return answer(-1, null);
            }
            boolean async = callback != null;
            Method method = findMethod(object, name, async);
            if (method == null) {
                LogUtils.eTag(TAG, "no method", methodName, async ? "async" : "sync");
                return answer(-1, null);
            }
            try {
                method.setAccessible(true);
                if (async) {
                    method.invoke(object, arg, new PageCompletionHandler(callback));
                    return answer(0, null);
                }
                return answer(0, method.invoke(object, arg));
            } catch (Exception e) {
                LogUtils.eTag(TAG, "call failed", methodName, e);
                return answer(-1, null);
            }
        }
    }

    /**
     * Methods of the bridge itself, under the namespace "_dsb".
     */
    public class InnerJavascriptInterface {

        /**
         * The page is ready: send the calls that waited for it.
         */
        @Keep
        @JavascriptInterface
        public void dsinit(Object args) {
            List<String> calls;
            synchronized (H5WebView.this) {
                pageReady = true;
                calls = new ArrayList<>(pendingCalls);
                pendingCalls.clear();
            }
            for (String script : calls) {
                evaluate(script);
            }
        }

        /**
         * The page's answer to a callHandler call: {id, data, complete}.
         */
        @Keep
        @JavascriptInterface
        public void returnValue(Object args) {
            if (!(args instanceof JSONObject)) {
                return;
            }
            JSONObject result = (JSONObject) args;
            int id = result.optInt("id");
            boolean complete = result.optBoolean("complete", true);
            Object data = result.opt("data");
            OnReturnValue handler;
            synchronized (H5WebView.this) {
                handler = complete ? handlerMap.remove(id) : handlerMap.get(id);
            }
            if (handler != null) {
                Object value = data == JSONObject.NULL ? null : data;
                mainHandler.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        handler.onValue(value);
                    }
                });
            }
        }

        /**
         * Whether a native method exists: {name, type: "all" | "syn" | "asyn"}.
         */
        @Keep
        @JavascriptInterface
        public boolean hasNativeMethod(Object args) {
            if (!(args instanceof JSONObject)) {
                return false;
            }
            String methodName = ((JSONObject) args).optString("name").trim();
            String type = ((JSONObject) args).optString("type", "all").trim();
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot >= 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            Object object = findObject(namespace);
            if (object == null) {
                return false;
            }
            boolean syn = findMethod(object, methodName, false) != null;
            boolean asyn = findMethod(object, methodName, true) != null;
            if ("syn".equals(type)) {
                return syn;
            } else if ("asyn".equals(type)) {
                return asyn;
            }
            return syn || asyn;
        }
    }
}
