// Stands in for the app's backend (not available): the plain H5 pages and their images. The pages
// call the app's JS bridges (DSBridge: `zz.*` of AppH5JsApi and the root methods of H5JsApi).
package habity.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

final class H5 {
    static final String JS = "<script>function $(i){return document.getElementById(i)}"
            + "function call(m,a,cb){var o={data:a===undefined?null:a};if(cb){var n='dscb'+(window.dsn=(window.dsn||0)+1);"
            + "window[n]=function(v){if(typeof v==='string'){try{v=JSON.parse(v)}catch(e){}}cb(v)};o._dscbstub=n}"
            + "if(window._dsbridge){try{return JSON.parse(_dsbridge.call(m,JSON.stringify(o))).data}catch(e){return null}}"
            + "if(window.dsBridge)return dsBridge.call(m,a,cb);console.log('no bridge for '+m)}"
            + "function api(p,d,cb){call('request',{url:location.origin+p,method:'post',encryption:1,data:d||{}},function(r){cb(r||{code:-1,message:'网络错误'})})}"
            + "function toast(t){call('showToast',{title:t,duration:2000})}"
            + "function row(a,b){return '<div class=r><span>'+a+'</span><b>'+b+'</b></div>'}</script>";
    static final String CSS = "<style>body{font-family:sans-serif;margin:0;padding:16px;background:#fff8ee;color:#333}"
            + "button{background:#ff7a2a;color:#fff;border:0;border-radius:18px;padding:8px 16px;margin:4px}"
            + ".r{display:flex;justify-content:space-between;padding:8px 0;border-bottom:1px solid #eee}h2{color:#ff7a2a}</style>";

    static String wrap(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=utf-8><meta name=viewport content='width=device-width,initial-scale=1'>"
                + "<title>" + title + "</title>" + CSS + JS + "</head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    static String ledger(String filter) {
        return "<div id=l></div><button id=m onclick=more()>更多</button><script>var k='';function more(){api('/wallet/detail_bonus',{pagekey:k},"
                + "function(r){if(r.code!=0){toast(r.message);return}var h='';r.data.detail.forEach(function(x){" + filter
                + "h+=row(x.memo1+' '+x.memo2+'<br><small>'+new Date(+x.tradetime).toLocaleString()+'</small>',(x.logtype==1?'+':'')+x.chgbonus)});"
                + "$('l').innerHTML+=h;k=r.data.pagekey;$('m').style.display=k?'':'none'})}more()</script>";
    }

    static String page(String name) {
        switch (name) {
            case "cashout.html":
                return wrap("提现", "<div id=b>…</div><p>10000金币≈1元，最低提现3000金币</p><input id=a type=number value=3000>"
                        + "<button onclick=out()>提现</button><p><button onclick=\"call('zz.bindWechat',{},load)\">绑定微信</button>"
                        + "<button onclick=\"call('zz.bindPhone',{},load)\">绑定手机号</button></p><a href=details.html>金币明细</a>"
                        + "<script>function load(){api('/wallet/select_bonus',{},function(r){$('b').innerHTML=r.code!=0?r.message:"
                        + "row('余额',r.data.balance+'金币')+row('今日',r.data.today+'金币')+row('累计',r.data.all+'金币')})}"
                        + "function out(){api('/wallet/cash_out',{amount:+$('a').value},function(r){toast(r.code==0?'提现申请已提交':r.message);load()})}load()</script>");
            case "lottery.html":
                return wrap("幸运大转盘", "<p id=c>…</p><button onclick=draw(1)>抽一次</button><button onclick=draw(10)>十连抽</button>"
                        + "<button onclick=more()>看视频加5次</button><p><a href=prizes.html>我的奖品</a></p>"
                        + "<script>function load(){api('/lottery/user_info/index',{},function(r){$('c').innerText=r.code==0?'今日剩余'+r.data.chances+'次':r.message})}"
                        + "function draw(n){call('zz.log',{type:'click',actentryid:'20000003',materialid:'draw'+n});toast('抽奖中…');"
                        + "api('/lottery/user_info/draw',{count:n},function(r){call('hideToast',{});if(r.code!=0){toast(r.message);return}"
                        + "call('zz.showPrizeDialog',{prizeType:r.data.prizeType,prizeLog:r.data.prizeLog,manyCount:r.data.manyCount},function(){});load()})}"
                        + "function more(){call('showAds',{videoId:'q1y2c300000011'},function(){api('/lottery/user_info/add_chance',{},function(r){"
                        + "toast(r.code==0?'抽奖次数+5':r.message);load()})})}load()</script>");
            case "target.html":
                return wrap("习惯挑战", "<p id=u></p><div id=g></div><button onclick=invite()>邀请好友</button><button onclick=remind()>每天提醒我</button>"
                        + "<script>var me=call('getUserInfo',{})||{},sys=call('getSystemInfo',{})||{};"
                        + "$('u').innerText='你好，'+(me.nickname||'朋友')+(sys.version?'（v'+sys.version+'）':'');"
                        + "api('/user_info/get',{},function(r){if(r.code!=0){$('g').innerText=r.message;return}var h='';"
                        + "r.data.cultivate.forEach(function(x){if(r.data.joinCultivate.indexOf(''+x.id)>=0)h+=row(x.name,"
                        + "'<button onclick=go('+x.type+')>去完成</button>')});$('g').innerHTML=h||'还没有选择目标'});"
                        + "function go(t){call('zz.redirectTo',{page:'goal',params:{type:t}})}"
                        + "function invite(){call('zz.share',{style:'invite',qrUrl:location.origin+'/h5/target.html',poster:location.origin+'/h5/img/poster.png'})}"
                        + "function remind(){var d=new Date(Date.now()+86400000),p=function(n){return(n<10?'0':'')+n};"
                        + "call('settingRemind',{isShow:'1',title:'习惯打卡',body:'今天的目标完成了吗？',remindId:1,"
                        + "timeString:d.getFullYear()+'-'+p(d.getMonth()+1)+'-'+p(d.getDate())+' 08:00'},function(r){})}</script>");
            case "details.html":
                return wrap("金币明细", ledger(""));
            case "prizes.html":
                return wrap("我的奖品", ledger("if(!/转盘|刮刮卡|宝箱|红包/.test(x.memo1))return;"));
            case "prize.html":
                return wrap("奖品", "<p id=t>…</p><button onclick=show()>查看今日红包</button><p><a href=lottery.html>去抽奖</a></p>"
                        + "<script>var w=null;api('/wallet/select_bonus',{},function(r){w=r.data;$('t').innerText=r.code==0?'今日已赚'+w.today+'金币':r.message});"
                        + "function show(){if(w)call('zz.redPocket',{type:2,amount:w.today/10000,subTitle:'今日收益（元）',button:'去提现',"
                        + "bannerId:'q1y2c300000031',videoId:'q1y2c300000004',redirectTo:location.origin+'/h5/cashout.html'},function(r){})}</script>");
            case "privacy.html":
                return wrap("隐私政策", "<p>本应用只为提供习惯打卡、金币奖励和提现服务收集必要的信息：设备标识用于游客登录，"
                        + "手机号和微信资料仅在你登录或绑定时使用，步数只在本机统计后上报当天的数值。</p><p>我们不会出售你的个人信息。"
                        + "你可以在设置里解绑账号或退出登录。</p>");
            case "policy.html":
                return wrap("用户协议", "<p>金币通过完成目标、签到、任务和活动获得，10000金币约合1元。重复领取、作弊所得的金币无效。</p>"
                        + "<p>提现需绑定微信或手机号，单次不少于3000金币。活动规则以页面说明为准。</p>");
            default:
                return null;
        }
    }

    static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();

    /** A small generated picture per name: a coloured card with a lighter disc. */
    static byte[] image(String name) {
        return IMAGES.computeIfAbsent(name, n -> {
            boolean wide = n.startsWith("banner_") || n.startsWith("pop_") || n.startsWith("share") || n.startsWith("poster");
            int w = wide ? 480 : 96, h = wide ? 240 : 96;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            Color c = Color.getHSBColor((n.hashCode() & 0xffff) / 65535f, 0.6f, 0.95f);
            g.setColor(c);
            g.fillRoundRect(0, 0, w, h, 24, 24);
            g.setColor(c.brighter().brighter());
            g.fillOval(w / 2 - h / 3, h / 6, h * 2 / 3, h * 2 / 3);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }
}
