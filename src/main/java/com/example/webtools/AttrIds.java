/*
 * Holds three int arrays of attribute resource ids, grouped by styleable name, for the fast
 * scroller, progress bar and circle image view styles.
 */
package com.example.webtools;

public class AttrIds {
	 public  static final class styleable {
	        public static final int[] FastScroller = {
	            0x7f040230, 0x7f04013f, 0x7f040140, 0x7f040077,
	            0x7f040076
	        };

	        public static final int[] ProgressBar = {
	            0x7f04021a
	        };
	        
	        public static final int[] CircleImageView = {
	            0x7f0400b4, 0x7f0400b2,
	            0x7f0400b3, 0x7f0400b5
	        };
		}
}
