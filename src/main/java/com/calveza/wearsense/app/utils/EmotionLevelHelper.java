/*
 * Maps an emotion level from 1 to 11 onto a background drawable, an icon, a string resource, and
 * fixed Chinese and English labels, plus three range tests. Every switch uses the same level
 * order, from 1 (anxious) through 7 (calm) to 11 (excited), so adding or reordering a level means
 * changing all five switches together. Any level outside 1..11 falls back to the calm entry
 * instead of failing, so bad input is not visible to callers.
 */
package com.calveza.wearsense.app.utils;

import com.calveza.wearsense.app.AppResources;

public class EmotionLevelHelper {

    /**
     * Example: level 4 gives the nervous background, while 0, -1 or 12 all give the calm
     * background, the same as level 7.
     */
    public static  int getEmotionBackgroundResId(int level) {
        switch (level) {
            case 1: return AppResources.drawable.image_anxious_background;     // 焦虑
            case 2: return AppResources.drawable.image_sad_background;      // 悲伤
            case 3: return AppResources.drawable.image_uncomfortable_background;      // 不舒服
            case 4: return AppResources.drawable.image_nervous_background;      // 紧张
            case 5: return AppResources.drawable.image_challenge_background;      // 挑战
            case 6: return AppResources.drawable.image_confused_background;      // 困惑
            case 7: return AppResources.drawable.image_calm_background;      // 冷静
            case 8: return AppResources.drawable.image_zen_background;      // 禅
            case 9: return AppResources.drawable.image_pleasant_background;      // 愉悦
            case 10: return AppResources.drawable.image_happy_background;      // 开心
            case 11: return AppResources.drawable.image_excite_background;      // 兴奋
            default: return AppResources.drawable.image_calm_background; // 默认冷静
        }
    }
    public static  int getEmotionIconResId(int level) {
        switch (level) {
            case 1: return AppResources.drawable.icon_anxious;     // 焦虑
            case 2: return AppResources.drawable.icon_sad;      // 悲伤
            case 3: return AppResources.drawable.icon_uncomfortable;      // 不舒服
            case 4: return AppResources.drawable.icon_nervous;      // 紧张
            case 5: return AppResources.drawable.icon_challenge;      // 挑战
            case 6: return AppResources.drawable.icon_confused;      // 困惑
            case 7: return AppResources.drawable.icon_calm;      // 冷静
            case 8: return AppResources.drawable.icon_zen;      // 禅
            case 9: return AppResources.drawable.icon_pleasant;      // 愉悦
            case 10: return AppResources.drawable.icon_happy;      // 开心
            case 11: return AppResources.drawable.icon_excited;      // 兴奋
            default: return AppResources.drawable.icon_calm; // 默认冷静
        }
    }
    /**
     * Returns a resource id that is resolved against the app's current language, unlike the two
     * description methods below, whose text is fixed.
     */
    public static int getEmotionStringResId(int level) {
        switch (level) {
            case 1: return AppResources.string.anxious;     // 焦虑
            case 2: return AppResources.string.sad;      // 悲伤
            case 3: return AppResources.string.uncomfortable;      // 不舒服
            case 4: return AppResources.string.nervous;      // 紧张
            case 5: return AppResources.string.challenge;      // 挑战
            case 6: return AppResources.string.confused;      // 困惑
            case 7: return AppResources.string.calm;      // 冷静
            case 8: return AppResources.string.Zen;      // 禅
            case 9: return AppResources.string.Pleasant;      // 愉悦
            case 10: return AppResources.string.happy;      // 开心
            case 11: return AppResources.string.excited;      // 兴奋
            default: return AppResources.string.calm; // 默认冷静
        }
    }
    /**
     * Chinese labels regardless of locale; keep them in step with the entries of
     * getEmotionStringResId.
     */
    public static String getEmotionDescription(int level) {
        switch (level) {
            case 1: return "焦虑";
            case 2: return "悲伤";
            case 3: return "不舒服";
            case 4: return "紧张";
            case 5: return "挑战";
            case 6: return "困惑";
            case 7: return "冷静";
            case 8: return "禅";
            case 9: return "愉悦";
            case 10: return "开心";
            case 11: return "兴奋";
            default: return "冷静";
        }
    }

    /**
     * Lowercase English labels; level 5 reads "challenged" while the resource names use
     * "challenge", so match on the level number rather than on this text.
     */
    public static String getEmotionDescriptionEn(int level) {
        switch (level) {
            case 1: return "anxious";
            case 2: return "sad";
            case 3: return "uncomfortable";
            case 4: return "nervous";
            case 5: return "challenged";
            case 6: return "confused";
            case 7: return "calm";
            case 8: return "zen";
            case 9: return "pleasant";
            case 10: return "happy";
            case 11: return "excited";
            default: return "calm";
        }
    }
    /**
     * 判断是否为负面情绪 (等级1-6)
     */
    public static boolean isNegativeEmotion(int level) {
        // Inclusive range: 1 and 6 give true; 0 and 7 give false.
        return level >= 1 && level <= 6;
    }

    /**
     * 判断是否为中性情绪 (等级7)
     */
    public static boolean isNeutralEmotion(int level) {
        // Only the single value 7 counts here.
        return level == 7;
    }

    /**
     * 判断是否为正面情绪 (等级7-11)
     */
    public static boolean isPositiveEmotion(int level) {
        // Inclusive at both ends, so 7 and 11 give true and 12 gives false.
        return level >= 7 && level <= 11;
    }
}
