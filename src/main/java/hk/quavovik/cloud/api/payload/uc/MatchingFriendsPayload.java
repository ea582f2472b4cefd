/*
 * Plain bean pairing a long matchingTime with a list of MailBean entries, each holding a uLoginid
 * and a uNickname string; fields start as 0 or null.
 */
package hk.quavovik.cloud.api.payload.uc;

import java.util.List;

public class MatchingFriendsPayload {
    private long matchingTime;
    private List<MailBean> mailList;

    public long getMatchingTime() {
        return matchingTime;
    }

    public void setMatchingTime(long matchingTime) {
        this.matchingTime = matchingTime;
    }

    public List<MailBean> getMailList() {
        return mailList;
    }

    public void setMailList(List<MailBean> mailList) {
        this.mailList = mailList;
    }

    /**
     * Static nested class, so entries can be created without an outer payload instance; its
     * accessors capitalise the u, as in getULoginid.
     */
    public static class MailBean {
        private String uLoginid;
        private String uNickname;

        public String getULoginid() {
            return uLoginid;
        }

        public void setULoginid(String uLoginid) {
            this.uLoginid = uLoginid;
        }

        public String getUNickname() {
            return uNickname;
        }

        public void setUNickname(String uNickname) {
            this.uNickname = uNickname;
        }
    }
}
