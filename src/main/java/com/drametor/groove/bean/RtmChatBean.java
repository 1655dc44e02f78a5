/*
 * Holds one chat item with a type, channel, sender and either text, a gift or both, chosen by
 * which of the three constructors is used; the two translation flags start false and translateText
 * starts null.
 */
package com.drametor.groove.bean;

public class RtmChatBean {
    //    消息类型
    public int type;
    //    频道
    public String channel;
    public UserBean user;
    public String text;
    //    翻译的内容
    public String translateText;

    //    是否翻译过
    public boolean isTranslate = false;
    //    是否正在翻译
    public boolean isTranslateing = false;
    public GiftBean gift;

    public static class UserBean {
        //        用户ID
        public String userId;
        public String avatar;
        public String nickname;

    }

    public static class GiftBean {
        //        礼物ID
        public Integer id;
        public String name;
        public String anim;
        public String icon;
        public Integer price;
    }

    /**
     * This constructor leaves gift null.
     */
    public RtmChatBean(int type, String channel, UserBean user, String text) {
        this.type = type;
        this.channel = channel;
        this.user = user;
        this.text = text;
    }

    /**
     * This constructor leaves text null, so code that shows text must check it for gift-only
     * items.
     */
    public RtmChatBean(int type, String channel, UserBean user, GiftBean gift) {
        this.type = type;
        this.channel = channel;
        this.user = user;
        this.gift = gift;
    }

    public RtmChatBean(int type, String channel, UserBean user, String text, GiftBean gift) {
        this.type = type;
        this.channel = channel;
        this.user = user;
        this.text = text;
        this.gift = gift;
    }
}
