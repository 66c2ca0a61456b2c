/*
 * Decides whether the device's public IP maps to a country code in a static set (CN, HK and MO at
 * start) by querying a geo-IP HTTP endpoint. checkIsInChina hands the work to one background
 * thread, which tries each endpoint in order, reads the JSON body and reports through
 * LocationCheckCallback; the first endpoint that succeeds decides the result, and onError fires
 * only when every endpoint has failed. The code set is shared by all checks and can be changed at
 * run time, and shutdown stops the worker thread.
 */
package com.calveza.wearsense.app.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import com.obdevex.ringsdk.util.ServerSetting;

public class IPLocationChecker {
    private static final String TAG = "IPLocationChecker";

    // 中国地区国家码集合
    private static final Set<String> CHINA_REGION_CODES = new HashSet<String>() {{
        // Entries are compared with the upper-cased country code from the response, so they must
        // be upper case; the add and remove helpers upper-case their input.
        add("CN");  // 中国大陆
        add("HK");  // 香港
        add("MO");  // 澳门
    }};

    // IP位置API端点（带降级策略）
    private static final String[] IP_API_ENDPOINTS = {
            "https://api.ip.sb/geoip",           // ip.sb（主要API）
    };

    // 用于异步执行网络请求的线程池
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 检查IP是否在中国地区回调接口
     */
    public interface LocationCheckCallback {
        /**
         * 检查成功回调
         * @param isChinaRegion true表示在中国地区，false表示不在
         */
        void onResult(boolean isChinaRegion);

        /**
         * 检查失败回调
         * @param errorMessage 错误信息
         */
        void onError(String errorMessage);
    }

    /**
     * 检查当前IP是否在中国地区
     * @param context 上下文（未使用）
     * @param callback 检查结果回调
     */
    public static void checkIsInChina(Context context, final LocationCheckCallback callback) {
        // Runs on the single worker thread, so callbacks arrive off the main thread and
        // overlapping requests queue in order; after shutdown() this throws
        // RejectedExecutionException.
        executor.execute(() -> runChinaRegionCheck(callback));
    }

    public static void runChinaRegionCheck(LocationCheckCallback callback) {
        // Unlike checkIsInChina, this runs the network request and the callback on the caller's
        // own thread, so it must not be called from the main thread.
        checkChinaRegionWithFallback(callback);
    }

    /**
     * 添加自定义地区码（如果需要扩展判断范围）
     * @param regionCode 国家/地区码（如 "TW", "MO"）
     */
    public static void addChinaRegionCode(String regionCode) {
        CHINA_REGION_CODES.add(regionCode.toUpperCase());
    }

    /**
     * 移除地区码（如果需要排除某些地区）
     * @param regionCode 国家/地区码
     */
    public static void removeChinaRegionCode(String regionCode) {
        CHINA_REGION_CODES.remove(regionCode.toUpperCase());
    }

    /**
     * 清理资源，关闭线程池
     */
    public static void shutdown() {
        // Tasks already queued still run; later checkIsInChina calls are rejected.
        executor.shutdown();
    }

    /**
     * 带降级策略的中国地区检查方法
     * 按顺序尝试所有API，直到成功为止
     */
    private static void checkChinaRegionWithFallback(final LocationCheckCallback callback) {
        for (String endpoint : IP_API_ENDPOINTS) {
            try {
                // A connection error, a non-200 status or a parse failure lands in the catch
                // below, and the loop moves on to the next endpoint.
                boolean isChinaRegion = checkWithAPI(endpoint);
                if (callback != null) {
                    callback.onResult(isChinaRegion);
                }
                return;
            } catch (Exception e) {
                Log.w(TAG, "API failed: " + endpoint + ", error: " + e.getMessage());
                // 继续尝试下一个API
            }
        }

        // 所有API都失败
        if (callback != null) {
            callback.onError("All IP location APIs failed");
        }
    }

    /**
     * 使用指定API检查地区
     */
    private static boolean checkWithAPI(String apiUrl) throws Exception {
        HttpURLConnection connection = null;
        BufferedReader reader = null;

        try {
            // The SDK's one server setting points the fixed endpoint at another machine for runs and tests.
            URL url = new URL(ServerSetting.INSTANCE.url(apiUrl));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Connecting and reading each wait up to 10 seconds before throwing, which counts as a
            // failure of this endpoint.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);


            int responseCode = connection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    // Lines are joined with no separator, which does not change the meaning of a
                    // JSON body.
                    response.append(line);
                }

                return parseLocationFromResponse(response.toString());
            } else {
                throw new Exception("HTTP error: " + responseCode);
            }

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    Log.e(TAG, "Error closing reader", e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 从API响应中解析位置信息
     */
    private static boolean parseLocationFromResponse(String jsonResponse) throws Exception {
        JSONObject json = new JSONObject(jsonResponse);

        // 尝试不同API的字段
        String countryCode = null;

        // The branch is chosen by searching the raw body text for a host name, not by the URL that
        // was called; most branches read "country_code".
        if (jsonResponse.contains("ipapi.co")) {
            countryCode = json.optString("country_code");
        } else if (jsonResponse.contains("ip-api.com")) {
            countryCode = json.optString("countryCode");
        } else if (jsonResponse.contains("ip.sb")) {
            countryCode = json.optString("country_code");
        } else {
            // 默认字段尝试
            countryCode = json.optString("country_code");
            if (countryCode == null) {
                countryCode = json.optString("countryCode");
            }
            if (countryCode == null) {
                countryCode = json.optString("country");
            }
        }

        // A missing key comes back from optString as an empty string, which this check turns into
        // an exception and so into an endpoint failure.
        if (countryCode == null || countryCode.isEmpty()) {
            throw new Exception("Cannot parse country code from response");
        }

        // Example: "country_code":"hk" becomes "HK" and matches; "TW" gives false unless it was
        // added with addChinaRegionCode.
        return CHINA_REGION_CODES.contains(countryCode.toUpperCase());
    }
}
