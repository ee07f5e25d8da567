/*
 * Empty marker class that holds no data, so only its type carries meaning to a receiver.
 */
package com.ng.site.bean;

public class QualityEducationRefresh {
}
