/*
 * Coordinates the fallback to origin hosts and decodes the line list they return. startOriginFetch
 * waits until it has been called lineCount times, then requests a fixed file from every origin
 * host. parseLineConfig turns a reply into a list of lines and posts the first successful result
 * to AppLiveData.lines. onFetchFailed counts failures and, once they reach lineCount, posts an
 * error state. All three methods share these static fields.
 */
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
    /**
     * Set by the first successful parse; after that, later parses and later origin rounds return
     * early.
     */
    public static boolean selected;
    public static int lineCount;
    public static int retryCount;
    public static int failCount;

    public static final ArrayList originHosts = new ArrayList();

    public static final void onFetchFailed() {
        failCount++;
        // With lineCount 3, the third failure posts state -1 and the failure message, and each
        // later failure posts them again until failCount is reset.
        if (failCount >= lineCount) {
            AppLiveData.state.postValue(-1);
            AppLiveData.message.postValue("全部线路获取失败！请重试...");
        }
    }

    public static final void startOriginFetch() {
        retryCount++;
        // Each call counts as one finished attempt: with lineCount 3, the first two calls only
        // count and the third starts the origin requests.
        if (retryCount >= lineCount) {
            // Resetting failCount lets onFetchFailed count this round's failures from zero.
            failCount = 0;
            if (selected) {
                return;
            }
            AppLiveData.message.postValue("正在选择原始线路...");
            Iterator it = originHosts.iterator();
            while (it.hasNext()) {
                String url = new StringBuilder((String) it.next())
                        .append("/text/json/" + kotlin.text.StringsKt.replace("mm7", "mm", "momo", false) + ".txt").toString();
                HttpClient.newCall(url, new LinkedHashMap<>()).enqueue(new OriginLineCallback(url));
            }
        }
    }

    public static final void parseLineConfig(String payload, kotlin.jvm.functions.Function0 onFail) {
        try {
            // The payload is Base64 text; its trimmed content without the first and the last two chars is Base64 JSON.
            byte[] decode = Base64.decode(payload, 0);
            Charset charset;
            // A decoded text that is too short makes substring throw, and the catch turns that
            // into onFail.
            String first = kotlin.text.StringsKt.trim(new String(decode, charset = kotlin.text.Charsets.UTF_8)).toString().substring(1);
            String second = first.substring(0, first.length() - 2);
            byte[] decodedSecond = Base64.decode(second, 0);
            String json = new String(decodedSecond, charset);
            List<StartBeanItem> list = (List<StartBeanItem>) GsonHelper.get().fromJson(json, new StartBeanListType());
            // Type "1" items come first and each group is shuffled on its own. For example, A(1),
            // B(2) and C(1) can become C, A, B, but B never comes before A or C.
            ArrayList primaryItems = new ArrayList();
            for (Object item : list) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((StartBeanItem) item).getType(), "1")) {
                    primaryItems.add(item);
                }
            }
            List primaryLines = kotlin.collections.CollectionsKt.shuffled(primaryItems);
            ArrayList otherItems = new ArrayList();
            for (Object item : list) {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(((StartBeanItem) item).getType(), "1")) {
                    otherItems.add(item);
                }
            }
            List otherLines = kotlin.collections.CollectionsKt.shuffled(otherItems);
            ArrayList merged = new ArrayList();
            if (!primaryLines.isEmpty()) {
                merged.addAll(primaryLines);
            }
            if (!otherLines.isEmpty()) {
                merged.addAll(otherLines);
            }
            // Only the first successful parse posts its lines; a later result is dropped even
            // though it decoded.
            if (selected) {
                return;
            }
            selected = true;
            AppLiveData.lines.postValue(merged);
        } catch (Throwable e) {
            // Any decoding or JSON error reaches this block and runs the caller's onFail.
            selected = false;
            onFail.invoke();
        }
    }
}
