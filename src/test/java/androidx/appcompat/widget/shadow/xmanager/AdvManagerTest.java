package androidx.appcompat.widget.shadow.xmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.shadow.api.AdvApiUrl;
import androidx.appcompat.widget.shadow.api.ApiAdConfig;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.polling.AdvPollingConfigWorker;
import androidx.appcompat.widget.shadow.view.LequAdContainer;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.reflect.TypeToken;
import com.lanrorex.basebiz.api.ApiCacheManager;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.task.adapter.EveryDayTaskAdapter;
import com.lanrorex.habity.dialog.GoldPrizeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The ad layer from the start against the replacement server: its config, the platforms chosen
 * by the plans' weights, the fallbacks and the event logs.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvManagerTest {

    private ActivityController<HomeActivity> home;

    @After
    public void endTheRun() {
        AppDriver.endTheRun();
    }

    public static Map<String, Object> plan(String adtype, String tagid, int weight) {
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("adtype", adtype);
        plan.put("appid", adtype + "-test");
        plan.put("tagid", tagid);
        plan.put("weight", weight);
        return plan;
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            AppDriver.idle(100);
            Thread.sleep(20);
        }
    }

    /** Whether the server got an ad event of this kind (jlsp, cp...), tag id and type (show, fail...). */
    private static boolean logged(String advtype, String tagid, String type) {
        for (Map<String, String> e : TestServer.get().adEvents()) {
            if (advtype.equals(e.get("advtype")) && e.get("tagid").endsWith(tagid) && type.equals(e.get("type"))) {
                return true;
            }
        }
        return false;
    }

    private static RecyclerView find(View v, Class<?> adapter) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) v).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Records the events of one ad request. */
    private static class Events implements AdShowListener<Object> {
        final List<String> names = new ArrayList<>();
        Object loaded;
        BannerEntity entity;

        @Override
        public void getBannerEntity(BannerEntity bannerEntity) {
            entity = bannerEntity;
        }

        @Override
        public void loadSuccess(Object o) {
            loaded = o;
            names.add("load");
        }

        @Override
        public void onADShow() {
            names.add("show");
        }

        @Override
        public void onADClose() {
            names.add("close");
        }

        @Override
        public void showOnError() {
            names.add("error");
        }
    }

    @Test
    public void theDailyVideoTaskPlaysARewardedVideoAndItsClaimCreditsTheWallet() throws Exception {
        home = AppDriver.launchToHome();
        HomeActivity activity = home.get();
        activity.bottomNavigation.setCurrentItem(3);
        AppDriver.idle(1000);
        RecyclerView tasks = activity.getSupportFragmentManager().findFragmentByTag("f3").getView().findViewById(R.id.recycler);
        tasks.scrollToPosition(tasks.getAdapter().getItemCount() - 1);
        AppDriver.idle(500);
        RecyclerView daily = find(activity.getWindow().getDecorView(), EveryDayTaskAdapter.class);
        EveryDayTaskAdapter adapter = (EveryDayTaskAdapter) daily.getAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getId() == 5) {
                row = i;
            }
        }
        View button = daily.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.get_bonus_double_btn);
        long before = HabityApi.getWallet().blockingFirst().getData().getBalance();

        button.performClick();
        waitFor("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof GoldPrizeDialog
                && ShadowDialog.getLatestDialog().isShowing());

        int gold = Integer.parseInt(((GoldPrizeDialog) ShadowDialog.getLatestDialog()).gold_num);
        assertTrue(gold > 0);
        assertEquals(before + gold, HabityApi.getWallet().blockingFirst().getData().getBalance());
        waitFor("the video's show log", () -> logged("jlsp", ADPosDefine.ADV_VIDEO_EVERY_DAY_TASK_WATCH, "show"));
    }

    @Test
    public void thePlansWeightsDecideThePlatform() throws Exception {
        TestServer.get().setAdvPosition("adtest_weights", true, Arrays.asList(
                plan(AdvManager.ADV_PLAT_TYPE_GDT, "w-gdt", 1), plan(AdvManager.ADV_PLAT_TYPE_CSJ, "w-csj", 3)));
        AdvPollingConfigWorker.getInstance().queueRequestFromSer();
        waitFor("the polled config", () -> AdvManager.sAdConfig.getAdvPlans("adtest_weights") != null);

        int csj = 0;
        for (int i = 0; i < 400; i++) {
            AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean first = AdvManager.sAdConfig.clone().nextAd("adtest_weights", ADStyle.VIDEO);
            if (AdvManager.ADV_PLAT_TYPE_CSJ.equals(first.getAdtype())) {
                csj++;
            }
        }
        // weights 1 : 3 give the second plan three draws in four
        assertTrue("csj drawn " + csj + " times of 400", csj > 250 && csj < 350);
    }

    @Test
    public void aFailingPlanFallsBackToTheNextPlanThenToTheLocalOneAndAnAdWithNoPlatformIsAnError() throws Exception {
        // the GDT plan has no position id, which its SDK refuses
        TestServer.get().setAdvPosition("adtest_fallback", true, Arrays.asList(
                plan(AdvManager.ADV_PLAT_TYPE_BXM, "f-bxm", 50), plan(AdvManager.ADV_PLAT_TYPE_GDT, "", 50)));
        home = AppDriver.launchToHome();
        waitFor("the polled config", () -> AdvManager.sAdConfig.getAdvPlans("adtest_fallback") != null);

        Events video = new Events();
        AdvManager.showVideo("adtest_fallback", video);
        waitFor("the video to close", () -> video.names.contains("close"));
        // neither plan plays a video: the style's local plan (ADPosDefine) does
        assertTrue(video.loaded instanceof TTRewardVideoAd);
        assertEquals(Arrays.asList("load", "show", "close"), video.names);
        waitFor("the logs", () -> logged("jlsp", "YOUR_VIDEO_TAG_ID", "show"));
        assertTrue(TestServer.get().adEvents().stream().anyMatch(e -> AdvManager.ADV_PLAT_TYPE_GDT.equals(e.get("advplatform"))
                && "fail".equals(e.get("type")) && !e.get("errorcode").isEmpty()));

        // no platform of the plans serves interstitials and there is no local one
        Events interstitial = new Events();
        AdvManager.showInterstitialAdv("adtest_fallback", interstitial);
        waitFor("the error", () -> interstitial.names.contains("error"));

        // in review mode no video is asked for; a listener that keeps the default hears an error
        AdvManager.isCloudControl = true;
        try {
            Events review = new Events();
            AdvManager.showVideo("adtest_fallback", review);
            assertEquals(Arrays.asList("error"), review.names);
        } finally {
            AdvManager.isCloudControl = false;
        }
    }

    @Test
    public void theConfigIsCachedAndStaysInForceWhileTheServerIsDown() throws Exception {
        TestServer.get().setAdvPosition("adtest_cache", true, Arrays.asList(plan(AdvManager.ADV_PLAT_TYPE_ONE_WAY, "c-ow", 100)));
        home = AppDriver.launchToHome();
        waitFor("the polled config", () -> AdvManager.sAdConfig.getAdvPlans("adtest_cache") != null);
        // read back the way AdvManager reads it when it is first used
        waitFor("the cached config", () -> {
            ApiResponse<AdvConfigBean> cached = ApiCacheManager.get().getCache(AdvApiUrl.sAdvConfig,
                    new TypeToken<ApiResponse<AdvConfigBean>>() {
                    }.getType());
            return cached != null && cached.getData().getCacheData().getAdv_position().stream()
                    .anyMatch(p -> "adtest_cache".equals(p.getPosition()));
        });

        String server = ApiAdConfig.sAdv;
        ApiAdConfig.sAdv = "http://127.0.0.1:9";
        AdvApiUrl.init();
        try {
            AdvPollingConfigWorker.getInstance().queueRequestFromSer();
            AppDriver.idle(1000);
        } finally {
            ApiAdConfig.sAdv = server;
            AdvApiUrl.init();
        }
        Events video = new Events();
        AdvManager.showVideo("adtest_cache", video);
        waitFor("the video to close", () -> video.names.contains("close"));
        assertTrue(logged("jlsp", "c-ow", "show"));
    }

    @Test
    public void eachStyleIsShownByThePlatformOfItsPlan() throws Exception {
        TestServer.get().setAdvPosition("adtest_gdt", true, Arrays.asList(plan(AdvManager.ADV_PLAT_TYPE_GDT, "s-gdt", 100)));
        TestServer.get().setAdvPosition("adtest_gdt_pre", true, Arrays.asList(plan(AdvManager.ADV_PLAT_TYPE_GDT, "p-gdt", 100)));
        TestServer.get().setAdvPosition("adtest_csj", true, Arrays.asList(plan(AdvManager.ADV_PLAT_TYPE_CSJ, "s-csj", 100)));
        TestServer.get().setAdvPosition("adtest_bxm", true, Arrays.asList(plan(AdvManager.ADV_PLAT_TYPE_BXM, "s-bxm", 100)));
        TestServer.get().setAdvPosition("adtest_zdzj", true, Arrays.asList(plan(AdvManager.ADV_PLAT_TYPE_ZDZJ, "s-zdzj", 100)));
        home = AppDriver.launchToHome();
        waitFor("the polled config", () -> AdvManager.sAdConfig.getAdvPlans("adtest_zdzj") != null);
        HomeActivity activity = home.get();

        LequAdContainer splash = new LequAdContainer(activity);
        Events splashEvents = new Events();
        AdvManager.showSplashAdv("adtest_gdt", splash, splashEvents);
        waitFor("the GDT splash to close", () -> splashEvents.names.contains("close"));
        assertTrue(logged("kp", "s-gdt", "show"));

        // a GDT banner is its native ad view (YlhNativeAdView) in the container
        LequAdContainer banner = new LequAdContainer(activity);
        Events bannerEvents = new Events();
        AdvManager.showBanner("adtest_gdt", banner, null, bannerEvents);
        waitFor("the GDT banner", () -> bannerEvents.names.contains("show"));
        assertEquals(AdvManager.ADV_PLAT_TYPE_GDT, bannerEvents.entity.getType());
        assertTrue(banner.findViewById(com.lanrorex.bizlib.R.id.native_ad_container) != null);

        // a GDT banner loaded for one place while another is shown: each answers its own caller
        androidx.lifecycle.MutableLiveData<AdResult> preload = AdvManager.loadAd("adtest_gdt_pre", ADStyle.BANNER);
        Events secondEvents = new Events();
        AdvManager.showBanner("adtest_gdt", new LequAdContainer(activity), null, secondEvents);
        waitFor("the loaded and the shown banner", () -> preload.getValue() != null && secondEvents.names.contains("show"));
        assertTrue(preload.getValue().isSuccess());

        Events interstitial = new Events();
        AdvManager.showInterstitialAdv("adtest_csj", interstitial);
        waitFor("the CSJ interstitial log", () -> logged("cp", "s-csj", "show"));
        assertTrue(interstitial.names.contains("show"));

        LequAdContainer button = new LequAdContainer(activity);
        AdvManager.showAdButton("adtest_bxm", button, new Events());
        waitFor("the button ad log", () -> logged("button", "s-bxm", "show"));
        assertEquals(1, button.getChildCount());

        // a self-run banner opens its page, marked as an ad, when it is tapped
        LequAdContainer own = new LequAdContainer(activity);
        Events ownEvents = new Events();
        AdvManager.showBanner("adtest_zdzj", own, null, ownEvents);
        waitFor("the self-run banner", () -> ownEvents.names.contains("show"));
        own.getChildAt(0).performClick();
        AppDriver.idle(500);
        Intent page = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        while (page != null && !WebPageActivity.class.getName().equals(page.getComponent().getClassName())) {
            page = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        assertTrue(page.getStringExtra("url").endsWith("/h5/lottery.html?isAd=true"));
    }
}
