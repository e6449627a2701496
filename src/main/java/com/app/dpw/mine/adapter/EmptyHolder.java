/*
 * Package-private class with no members, holding no state.
 */
package com.app.dpw.mine.adapter;

class EmptyHolder
{
	
}
