package com.bravolor.teachersystem.base.net;

/**
 * Page size and addresses of the paged feedback lists (relative to the base URL, as in ServerConfig).
 */
public class ApiConstants {

    public static final int PAGE_SIZE = 20;

    public static final String BEST_CLASS_FEEDBACK_LIST_URL = "api/getBestClassFeedbackList";
    public static final String ONE_BY_ONE_FEEDBACK_LIST_URL = "api/getOneByOneFeedbackList";
}
