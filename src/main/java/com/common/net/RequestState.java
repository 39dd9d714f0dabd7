/*
 * Mutable holder for one request's URL, type, raw response and paging position, with a limit that
 * defaults to 30 and the last page and offset seen. Fields are public and unsynchronized, and
 * isFistTime and alive start as true.
 */
package com.common.net;

public class RequestState {

    public String response;
    public int type;
    public String reqeustURL;
    public String tag_id;
    public int count;
    public boolean isRefresh;
    public int page;
    public int offset;
    public boolean isBottom;
    public int last_page;
    public int last_offset;
    public boolean isRequestServer;
    public boolean isFistTime = true;
    public boolean alive = true;

    public int limit = 30;
    public String trace;

    public RequestState() {
    }

    public RequestState(String url) {
        this.reqeustURL = url;
    }

    public RequestState(int type, String url) {
        this.type = type;
        this.reqeustURL = url;
    }

}
