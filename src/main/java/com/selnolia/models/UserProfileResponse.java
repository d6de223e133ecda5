package com.selnolia.models;

/**
 * Gson model for the profile update reply: the envelope alone.
 */
public class UserProfileResponse extends BaseResponse {
}
