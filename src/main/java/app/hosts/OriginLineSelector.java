package app.hosts;

import android.util.Base64;

import com.ralrenia.cache.bean.StartBeanItem;
import com.ralrenia.cache.utils.GsonHelper;

import net.HttpClient;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class OriginLineSelector {
    public static boolean selected;
    public static int lineCount;
    public static int retryCount;
    public static int failCount;

    public static final ArrayList originHosts = new ArrayList();

    public static final void onFetchFailed() {
        failCount++;
        if (failCount >= lineCount) {
            AppLiveData.state.k(-1);
            AppLiveData.message.k("全部线路获取失败！请重试...");
        }
    }

    public static final void startOriginFetch() {
        retryCount++;
        if (retryCount >= lineCount) {
            failCount = 0;
            if (selected) {
                return;
            }
            AppLiveData.message.k("正在选择原始线路...");
            Iterator it = originHosts.iterator();
            while (it.hasNext()) {
                String url = android.support.v4.media.d.n((String) it.next())
                        .append("/text/json/" + gf.i_2.v0("mm7", "mm", "momo") + ".txt").toString();
                HttpClient.newCall(url, new LinkedHashMap<>()).V(new OriginLineCallback(url));
            }
        }
    }

    public static final void parseLineConfig(String str, ye.a_2 onFail) {
        try {
            // The payload is Base64 text; its trimmed content without the first and the last two chars is Base64 JSON.
            byte[] decode = Base64.decode(str, 0);
            Charset charset;
            String first = gf.m_2.U0(new String(decode, charset = gf.a_2.b)).toString().substring(1);
            String second = first.substring(0, first.length() - 2);
            byte[] decodedSecond = Base64.decode(second, 0);
            String json = new String(decodedSecond, charset);
            List<StartBeanItem> list = (List<StartBeanItem>) GsonHelper.get().fromJson(json, new StartBeanListType());
            ArrayList primaryItems = new ArrayList();
            for (Object item : list) {
                if (ze.j_2.a(((StartBeanItem) item).getType(), "1")) {
                    primaryItems.add(item);
                }
            }
            List primaryLines = f4.f_2.a0(primaryItems);
            ArrayList otherItems = new ArrayList();
            for (Object item : list) {
                if (!ze.j_2.a(((StartBeanItem) item).getType(), "1")) {
                    otherItems.add(item);
                }
            }
            List otherLines = f4.f_2.a0(otherItems);
            ArrayList merged = new ArrayList();
            if (!primaryLines.isEmpty()) {
                merged.addAll(primaryLines);
            }
            if (!otherLines.isEmpty()) {
                merged.addAll(otherLines);
            }
            if (selected) {
                return;
            }
            selected = true;
            AppLiveData.lines.k(merged);
        } catch (Throwable e) {
            selected = false;
            onFail.invoke();
        }
    }
}
