/*
 * Settings object for the calendar, filled only through its Builder: the constructor copies every
 * field from a Builder, and the class itself offers getters but no setters.
 */
package com.calveza.wearsense.app.ui.view;

public class CalendarConfig {
    private String dataType;
    private int themeColor;
    private String title;
    /**
     * These initialisers are always overwritten by the constructor, so the Builder's defaults are
     * the ones that apply.
     */
    private int years = 3;
    private boolean showBackToday = true;

    public CalendarConfig(CalendarConfig.Builder b) {
        this.dataType = b.dataType;
        this.years = b.years;
        this.themeColor = b.themeColor;
        this.showBackToday = b.showBackToday;
        this.title = b.title;
    }

    public int getThemeColor() {
        return this.themeColor;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDataType() {
        return this.dataType;
    }

    public int getYears() {
        return this.years;
    }

    public boolean isShowBackToday() {
        return this.showBackToday;
    }

    public static class Builder {
        /**
         * No default, so getDataType returns null unless setDataType was called.
         */
        private String dataType;
        private int themeColor = -16777216;
        private String title = "Historical Data";
        /**
         * No range check: zero or negative years pass through unchanged.
         */
        private int years = 3;
        private boolean showBackToday = true;

        public Builder setYears(int years) {
            this.years = years;
            return this;
        }

        public Builder setDataType(String dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setShowBackToday(boolean showBackToday) {
            this.showBackToday = showBackToday;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Each call makes a new config from the Builder's current values, so one Builder can
         * produce several configs and later setter calls do not change configs already built.
         */
        public CalendarConfig build() {
            return new CalendarConfig(this);
        }
    }
}
