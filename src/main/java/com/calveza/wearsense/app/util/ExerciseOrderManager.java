/*
 * Keeps the user's order of six exercise types as one comma-joined string in private
 * SharedPreferences. loadOrder reads and filters that string, and saveOrder writes it.
 * loadOrderedTypes maps each stored title to an enabled model carrying its sport type.
 */
package com.calveza.wearsense.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calveza.wearsense.app.model.ExerciseTypeModel;
import com.calveza.wearsense.app.model.SportActivityModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class ExerciseOrderManager {
    private static final String SP_NAME = "exercise_prefs";
    private static final String KEY_ORDER = "exercise_order";

    // 默认类型顺序
    public static List<String> getDefaultOrderTitles() {
        // Arrays.asList gives a fixed-size list, so callers that receive it from loadOrder cannot
        // add or remove entries.
        return Arrays.asList("Outdoor Running", "Indoor Running", "Outdoor Cycling", "Indoor Cycling", "Outdoor Walking", "Indoor Walking");
    }

    // 获取当前排序（标题列表）
    public static List<String> loadOrder(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String value = sp.getString(KEY_ORDER, null);
        List<String> defaultOrder = getDefaultOrderTitles();
        // Only a missing key yields the default order; an empty saved string yields an empty list.
        if (value == null) return defaultOrder;
        List<String> result = new ArrayList<>();
        if (!value.trim().isEmpty()) {
            result.addAll(Arrays.asList(value.split(",")));
        }
        // 去重并保持顺序
        LinkedHashSet<String> set = new LinkedHashSet<>(result);
        // Keeps the first occurrence of each saved title and drops any that are not defaults;
        // titles are not trimmed. Example: "Indoor Cycling,Outdoor Running,Indoor Cycling,Swim"
        // loads as [Indoor Cycling, Outdoor Running]. Defaults missing from the saved string are
        // not appended.
        set.retainAll(new LinkedHashSet<>(defaultOrder)); // 只保留现有会用到的类型
        return new ArrayList<>(set);
    }

    // 存储顺序（排序仅包括标题）
    public static void saveOrder(Context context, List<String> titles) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < titles.size(); i++) {
            sb.append(titles.get(i));
            if (i < titles.size() - 1) sb.append(",");
        }
        // Written asynchronously with apply. A title containing a comma would split into pieces on
        // reload.
        sp.edit().putString(KEY_ORDER, sb.toString()).apply();
    }

    // 提供获取运动类型完整参数的辅助方法（通过title反推类型）
    private static ExerciseTypeModel buildModelByTitle(String title) {
        ExerciseTypeModel model = new ExerciseTypeModel();
        model.setTitle(title);
        // The first matching substring wins, and a title matching none leaves the type unset.
        // Titles from loadOrder are exact defaults, so each one reaches its own branch.
        if (title.contains("Outdoor Running")) {
            model.setType(SportActivityModel.SportType.OUTDOOR_RUNNING);
        } else if (title.contains("Indoor Running")) {
            model.setType(SportActivityModel.SportType.INDOOR_RUNNING);
        } else if (title.contains("Outdoor Cycling")) {
            model.setType(SportActivityModel.SportType.OUTDOOR_CYCLING);
        } else if (title.contains("Indoor Cycling")) {
            model.setType(SportActivityModel.SportType.INDOOR_CYCLING);
        } else if (title.contains("Outdoor Walking")) {
            model.setType(SportActivityModel.SportType.OUTDOOR_WALKING);
        } else if (title.contains("Indoor Walking")) {
            model.setType(SportActivityModel.SportType.INDOOR_WALKING);
        }
        model.setEnabled(true); // 默认全可用
        return model;
    }
    public static List<ExerciseTypeModel> loadOrderedTypes(Context context) {
        List<String> titles = loadOrder(context);
        List<ExerciseTypeModel> orderedTypes = new ArrayList<>();
        for (String title : titles) {
            orderedTypes.add(buildModelByTitle(title));
        }
        return orderedTypes;
    }
}
