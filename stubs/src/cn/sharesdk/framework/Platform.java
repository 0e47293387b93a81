package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for ShareSDK's Platform (2.x API). No sharing app (WeChat, QQ, Weibo) is installed here:
 * share() records the parameters and reports onError to the listener, as ShareSDK does when the
 * platform's client is missing.
 */
public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final List<ShareParams> shared = new ArrayList<ShareParams>();
    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        synchronized (shared) {
            shared.add(params);
        }
        if (listener != null) {
            // The listener runs on the caller's thread before share() returns; real ShareSDK
            // shares asynchronously and calls back later.
            listener.onError(this, ACTION_SHARE, new IllegalStateException(getName() + " client is not installed"));
        }
    }

    /** Every ShareParams passed to share() on this platform. */
    public List<ShareParams> getSharedParams() {
        synchronized (shared) {
            return new ArrayList<ShareParams>(shared);
        }
    }

    /** What to share, kept by key as in ShareSDK. */
    public static class ShareParams {

        private final HashMap<String, Object> params;

        public ShareParams() {
            this(new HashMap<String, Object>());
        }

        public ShareParams(HashMap<String, Object> params) {
            this.params = params;
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public HashMap<String, Object> toMap() {
            return params;
        }
    }
}
