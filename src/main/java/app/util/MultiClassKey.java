/*
 * Combines two or three classes into one value that can serve as a hash map key. equals and
 * hashCode dereference first and second, so both must be set; third may be null.
 */
package app.util;

import com.bumptech.glide.util.Util;

public final class MultiClassKey {
	
	public Class<?> first;
	public Class<?> second;
	public Class<?> third;
	
	/**
	 * Leaves every field null. first and second must be set before the key is compared or hashed,
	 * or equals and hashCode throw NullPointerException.
	 */
	public MultiClassKey() {
		
	}
	
	public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
	
	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object == null || getClass() != object.getClass()) {
			return false;
		} else {
			MultiClassKey another = (MultiClassKey) object;
			if (!first.equals(another.first)) {
				return false;
			} else if (!second.equals(another.second)) {
				return false;
			} else if (!Util.bothNullOrEqual(third, another.third)) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	@Override
	public final int hashCode() {
		int result = first.hashCode();
		result = 31 * result + second.hashCode();
		// A null third adds 0, which agrees with equals treating two null thirds as equal.
		result = 31 * result + (third != null ? third.hashCode() : 0);
		return result;
	}
	
	@Override
	public final String toString() {
		return "MultiClassKey{"
				+ "first="
				+ first
				+ ", second="
				+ second
				+ '}';
	}
}
