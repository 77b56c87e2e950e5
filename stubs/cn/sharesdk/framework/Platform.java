// Stand-in for ShareSDK (not on Maven Central): a share/sign-in platform that signs in with a generated local account and records shares.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Creates a local account on first use, then reports success on the calling thread. */
    public void authorize() {
        synchronized (db) {
            if (db.getUserId() == null || db.getUserId().isEmpty()) {
                db.putUserId(getName() + "-" + UUID.randomUUID());
                db.putToken(UUID.randomUUID().toString().replace("-", ""));
                db.putExpiresIn(7200);
            }
        }
        PlatformActionListener l = listener;
        if (l != null) l.onComplete(this, ACTION_AUTHORIZING, new HashMap<>());
    }

    /** Records {platform, title, url} in ShareSDK.getShareRecords() and reports success. */
    public void share(ShareParams params) {
        PlatformActionListener l = listener;
        if (params == null) {
            if (l != null) l.onError(this, ACTION_SHARE, new IllegalArgumentException("share params are null"));
            return;
        }
        String url = params.getUrl() != null ? params.getUrl() : params.getTitleUrl();
        ShareSDK.getShareRecords().add(new String[]{getName(), params.getTitle(), url});
        if (l != null) l.onComplete(this, ACTION_SHARE, new HashMap<>());
    }

    public static class ShareParams {
        private String title;
        private String url;
        private String titleUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        // Text and image are not kept: this stand-in records only the title and link.
        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }
    }
}
