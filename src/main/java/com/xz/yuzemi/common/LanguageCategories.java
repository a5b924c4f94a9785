/*
 * Holds two fixed language tables, built once when the class loads and read through getters on one
 * shared instance. getLanguages returns 25 name/code pairs. getLanguageTips returns 44 entries
 * that also carry a hold-to-speak prompt string. The two tables differ in order and in membership:
 * "cht" appears only in the first list, and codes such as "yue", "fin" and "cat" appear only in
 * the second. So a code found in one list may be missing from the other, and positions in the two
 * lists do not correspond.
 */
package com.xz.yuzemi.common;

import com.xz.yuzemi.network.yzm.data.YzmLanguageCategoryModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Final class with a private constructor, so instance is the only object. Both lists are static,
 * so the instance holds no state of its own and serves only as the access point for the getters.
 */
public final class LanguageCategories {
    /**
     * Created during class initialization, before the two static lists below are assigned. The
     * constructor reads neither list, so this order causes no null access, and both lists are set
     * before any getter can be reached.
     */
    public final static LanguageCategories instance = new LanguageCategories();

    /**
     * 25 entries, each a Chinese display name and a code. The third argument is left out, so it
     * takes its default value instead of prompt text. Codes must be
     * matched exactly as written, since many are not two-letter codes, for example "kor", "fra"
     * and "cht".
     */
    private final static List<YzmLanguageCategoryModel> languages = CollectionsKt.listOf(new YzmLanguageCategoryModel[]{
            new YzmLanguageCategoryModel("英语","en"),
            new YzmLanguageCategoryModel("中文","zh"),
            new YzmLanguageCategoryModel("中文（繁体）","cht"),
            new YzmLanguageCategoryModel("日语","jp"),
            new YzmLanguageCategoryModel("韩语","kor"),
            new YzmLanguageCategoryModel("马来语","may"),
            new YzmLanguageCategoryModel("泰语","th"),
            new YzmLanguageCategoryModel("阿拉伯语","ara"),
            new YzmLanguageCategoryModel("越南语","vie"),
            new YzmLanguageCategoryModel("印地语","hi"),
            new YzmLanguageCategoryModel("葡萄牙语","pt"),
            new YzmLanguageCategoryModel("法语","fra"),
            new YzmLanguageCategoryModel("德语","de"),
            new YzmLanguageCategoryModel("意大利语","it"),
            new YzmLanguageCategoryModel("西班牙","spa"),
            new YzmLanguageCategoryModel("俄语","ru"),
            new YzmLanguageCategoryModel("荷兰语","nl"),
            new YzmLanguageCategoryModel("丹麦语","dan"),
            new YzmLanguageCategoryModel("瑞典语","swe"),
            new YzmLanguageCategoryModel("印尼语","id"),
            new YzmLanguageCategoryModel("波兰语","pl"),
            new YzmLanguageCategoryModel("罗马尼亚语","rom"),
            new YzmLanguageCategoryModel("土耳其语","tr"),
            new YzmLanguageCategoryModel("希腊语","el"),
            new YzmLanguageCategoryModel("匈牙利语","hu")
    });

    /**
     * 44 entries, each with a display name, a code and a hold-to-speak prompt string. Where a
     * language is in both lists, the code is spelled the same, for example "kor", "fra" and "spa".
     * This list starts with "zh" rather than "en" and adds languages with no entry in languages,
     * so match by code, never by index. Example: index 0 is "en" in languages but "zh" here.
     */
    private final static List<YzmLanguageCategoryModel> languageTips = CollectionsKt.listOf(new YzmLanguageCategoryModel[]{
            new YzmLanguageCategoryModel("中文", "zh", "按住说中文"),
            new YzmLanguageCategoryModel("英语", "en", "Press and hold to speak English"),
            new YzmLanguageCategoryModel("粤语", "yue", "按住说粤语"),
            new YzmLanguageCategoryModel("日语", "jp", "押さえて日本語を話す"),
            new YzmLanguageCategoryModel("韩语", "kor", "누르고 한국말을 하다"),
            new YzmLanguageCategoryModel("法语", "fra", "Maintenez la pression pour parler français"),
            new YzmLanguageCategoryModel("西班牙", "spa", "Presione y mantenga para hablar español"),
            new YzmLanguageCategoryModel("泰语", "th", "กดค้างไว้เพื่อพูดภาษาไทย"),
            new YzmLanguageCategoryModel("阿拉伯语(巴林)", "ara", "الاستمرار في التحدث باللغة العربية"),
            new YzmLanguageCategoryModel("俄语", "ru", "Держитесь и говорите по-русски."),
            new YzmLanguageCategoryModel("葡萄牙语", "pt", "Mantenha pressionado para falar português"),
            new YzmLanguageCategoryModel("德语", "de", "Halten Sie gedrückt, um Deutsch zu sprechen."),
            new YzmLanguageCategoryModel("意大利语", "it", "Tenere premuto per parlare italiano"),
            new YzmLanguageCategoryModel("希腊语", "el", "Πιέστε και κρατήστε για να μιλήσετε ελληνικά."),
            new YzmLanguageCategoryModel("荷兰语", "nl", "Hou ingedrukt om Nederlands te spreken."),
            new YzmLanguageCategoryModel("波兰语", "pl", "Przytrzymaj, aby mówić po polsku."),
            new YzmLanguageCategoryModel("保加利亚语", "bul", "\u0414\u0440\u044a\u0436\u0442\u0435 \u0437\u0430 \u0434\u0430 \u0433\u043e\u0432\u043e\u0440\u0438\u0442\u0435 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438."),
            new YzmLanguageCategoryModel("丹麦语", "dan", "Hold nede for at tale dansk."),
            new YzmLanguageCategoryModel("芬兰语", "fin", "Pidä painettuna puhuakseen suomea."),
            new YzmLanguageCategoryModel("捷克语", "cs", "Držte stisknuté pro mluvění česky."),
            new YzmLanguageCategoryModel("罗马尼亚语", "rom", "\u021aine\u021bi ap\u0103sat pentru a vorbi rom\u00e2ne\u0219te."),
            new YzmLanguageCategoryModel("瑞典语", "swe", "Håll ner för att tala svenska."),
            new YzmLanguageCategoryModel("匈牙利语", "hu", "Nyomja le a gombot, hogy magyarul beszéljen."),
            new YzmLanguageCategoryModel("越南语", "vie", "Nh\u1ea5n v\u00e0 gi\u1eef \u0111\u1ec3 n\u00f3i ti\u1ebfng Vi\u1ec7t."),
            new YzmLanguageCategoryModel("印度尼西亚语", "id", "Tekan dan tahan untuk berbicara Bahasa Indonesia."),
            new YzmLanguageCategoryModel("加泰罗尼亚语", "cat", "Mantingueu premut per parlar català."),
            new YzmLanguageCategoryModel("希伯来语", "heb", "\u05d4\u05d7\u05d6\u05e7 \u05db\u05d3\u05d9 \u05dc\u05d3\u05d1\u05e8 \u05e2\u05d1\u05e8\u05d9\u05ea."),
            new YzmLanguageCategoryModel("印地语", "hi", "हिंदी बोलने के लिए दबाए रखें।"),
            new YzmLanguageCategoryModel("马来语", "may", "Tekan dan tahan untuk bercakap Bahasa Melayu."),
            new YzmLanguageCategoryModel("挪威语", "nor", "Hold inne for å snakke norsk."),
            new YzmLanguageCategoryModel("冰岛语", "ice", "Haldið niðri til að tala íslensku."),
            new YzmLanguageCategoryModel("菲律宾语", "fil", "Pindutin at hawakan upang magsalita ng Filipino."),
            new YzmLanguageCategoryModel("高棉语", "hkm", "\u1785\u17bb\u1785\u17a0\u17be\u1799\u179a\u1780\u17d2\u179f\u17b6\u1791\u17bb\u1780\u178a\u17be\u1798\u17d2\u1794\u17b8\u1793\u17b7\u1799\u17b6\u1799\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a\u17d4"),
            new YzmLanguageCategoryModel("克罗地亚语", "hrv", "Držite pritisnuto za govor hrvatski."),
            new YzmLanguageCategoryModel("拉脱维亚语", "lav","Turiet nospiestu, lai runātu latviski."),
            new YzmLanguageCategoryModel("孟加拉语", "ben","\u09ac\u09be\u0982\u09b2\u09be\u09af\u09bc \u0995\u09a5\u09be \u09ac\u09b2\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09a7\u09b0\u09c7 \u09b0\u09be\u0996\u09c1\u09a8\u0964"),
            new YzmLanguageCategoryModel("尼泊尔语", "nep", "नेपालीमा बोल्नको लागि थिचेर राख्नुहोस्।"),
            new YzmLanguageCategoryModel("斯洛伐克语", "sk", "Dr\u017ete stla\u010den\u00e9 pre rozpr\u00e1vanie po sloven\u010dine."),
            new YzmLanguageCategoryModel("僧伽罗语", "sin", "සිංහලෙන් කතා කිරීමට තබා තබන්න."),
            new YzmLanguageCategoryModel("塞尔维亚语", "srp", "Држите притиснуто за говор српски."),
            new YzmLanguageCategoryModel("斯瓦希里语(坦桑尼亚)", "swa", "Bonyeza na kuchunguza kusema Kiswahili."),
            new YzmLanguageCategoryModel("土耳其语", "tr", "Türkçe konuşmak için basılı tutun."),
            new YzmLanguageCategoryModel("乌克兰语", "ukr", "Тримайте, щоб говорити українською."),
            new YzmLanguageCategoryModel("亚美尼亚语", "arm", "\u053f\u03c1\u03b1\u0584\u0565\u0584 \u0587 \u057a\u0561\u0570\u0565\u0584 \u055d \u0570\u0561\u0575\u0565\u0580\u0565\u0576 \u056d\u0578\u057d\u0565\u056c\u0578\u0582 \u0570\u0561\u0574\u0561\u0580.")
    });

    /**
     * Private so that no second object can be made from outside; callers go through instance.
     */
    private LanguageCategories() {

    }

    /**
     * Returns the same static list object on every call. Nothing is copied, so every caller shares
     * one list.
     */
    public final List<YzmLanguageCategoryModel> getLanguages() {
        return languages;
    }

    /**
     * Like getLanguages, this returns the shared static list itself. Its 44 entries are a
     * different set from the 25 in getLanguages, not a superset: "cht" is missing here.
     */
    public final List<YzmLanguageCategoryModel> getLanguageTips() {
        return languageTips;
    }
}
