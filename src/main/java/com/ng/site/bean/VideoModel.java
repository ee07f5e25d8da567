/*
 * Empty class with no fields or methods, so only its type can be used.
 */
package com.ng.site.bean;

public class VideoModel {
}
