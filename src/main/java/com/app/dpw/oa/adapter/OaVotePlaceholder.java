/*
 * An empty package-private class, declaring no fields or methods.
 */
package com.app.dpw.oa.adapter;

class OaVotePlaceholder{
}
