package app.hosts;

import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.bean.config.WinEntity;
import com.ralrenia.cache.bean.config.WinNewEntity;
import com.ralrenia.cache.utils.CacheUtils;

import storage.AppCacheManager;

import java.util.ArrayList;
import java.util.Collections;

public final class WinDataBuilder extends ze.k_2 implements ye.a_2 {
    public static final WinDataBuilder INSTANCE = new WinDataBuilder();

    public WinDataBuilder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        WinEntity wintick;
        ConfigEntity config = AppCacheManager.getConfig();
        ArrayList winList = new ArrayList();
        if (config != null && (wintick = config.getWintick()) != null) {
            int max_money = wintick.getMax_money();
            int min_money = wintick.getMin_money();
            Iterable games = wintick.getGames();
            if (games != null) {
                for (String game : (Iterable<String>) games) {
                    try {
                        // Masked phone number such as 1xx****xxxx
                        StringBuilder sb = new StringBuilder();
                        sb.append("1");
                        df.c_2 range = new df.c_2(5, 9);
                        bf.c_2.a_2 random = bf.c_2.a;
                        sb.append(a6.c_2.Q(random, range));
                        sb.append(a6.c_2.Q(random, new df.c_2(5, 9)));
                        sb.append("****");
                        sb.append(a6.c_2.Q(random, new df.c_2(0, 9)));
                        sb.append(a6.c_2.Q(random, new df.c_2(0, 9)));
                        sb.append(a6.c_2.Q(random, new df.c_2(0, 9)));
                        sb.append(a6.c_2.Q(random, new df.c_2(0, 9)));
                        winList.add(new WinNewEntity(sb.toString(), String.valueOf(a6.c_2.Q(random, a6.c_2.X(min_money, max_money))), game.toString(), wintick.getUrl_type(), wintick.getUrl()));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        Collections.shuffle(winList);
        CacheUtils.Companion.save(AppCacheManager.gson.toJson(winList), "winData");
        return ne.g_2.a;
    }
}
