package com.android.mdl.cpl.core.jsinterface;

/** The web page's intercepted POST requests, as PostInterceptCallback receives them. */
public class PostInterceptJsInterface {

    /** A form submitted by the page. */
    public static class SubmitRequest {
        public String method;
        public String url;
        public String body;
    }

    /** An XMLHttpRequest sent by the page. */
    public static class AjaxRequest {
        public String method;
        public String url;
        public String body;
    }
}
