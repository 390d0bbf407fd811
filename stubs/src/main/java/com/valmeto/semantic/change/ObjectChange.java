/* Stand-in for the maker's semantic framework (com.valmeto.semantic), which cannot be had: a small working replacement. */
package com.valmeto.semantic.change;

/**
 * A change made to one object of the model. Every kind of change has its own id
 * ({@link com.valmeto.tools.core.change.BaseObjectChange#getNextObjectChangeId()}).
 */
public interface ObjectChange
{
	/**
	 * Turns a change into a change of a more specific kind.
	 * @param <T> the kind of change produced
	 */
	public interface ObjectChangeConverter<T>
	{
		/**
		 * @param change a change for which {@link #isEquivalent(ObjectChange)} holds
		 * @return the change seen as a change of kind T
		 * @throws IllegalArgumentException if the change cannot be converted
		 */
		public T convert(ObjectChange change);

		/**
		 * @param change any change
		 * @return true if the change can be converted into a change of kind T
		 */
		public boolean isEquivalent(ObjectChange change);
	}

	/**
	 * @return the id of this kind of change
	 */
	public int getChangeId();

	/**
	 * @param changeId the id of a kind of change
	 * @return true if this change is of that kind (its own kind or a more general one)
	 */
	public boolean isCompatible(int changeId);

	/**
	 * Gives this change object back for later reuse; it must not be used afterwards.
	 */
	public void recycle();
}
