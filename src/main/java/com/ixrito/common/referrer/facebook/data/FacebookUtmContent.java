/*
 * An empty abstract type in the Facebook referrer data package.
 */
package com.ixrito.common.referrer.facebook.data;

public abstract class FacebookUtmContent {

}
