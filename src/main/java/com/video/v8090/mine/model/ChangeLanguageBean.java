/*
 * One row of a language picker; unlike the reply beans, it has setters, so callers build and
 * toggle it locally.
 */
package com.video.v8090.mine.model;

/**
 * 语言选项: 显示名称、语言代码 ("zh" / "en")、是否选中。
 */
public class ChangeLanguageBean {
    private String languageName;
    private String language;
    /**
     * Defaults to false, so a new option starts unchecked until set.
     */
    private boolean select;

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
