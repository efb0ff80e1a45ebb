/*
 * Adapts a DiffRequest's old and new lists to BaseDiffCallback's index-based callbacks. Each
 * method looks up the item at index n in the old list and n2 in the new list. When both items are
 * non-null, it hands them to the item callback in the request's differ config. Null items are
 * handled separately.
 */
package unnamed;

import java.util.List;

public final class DiffCallback extends BaseDiffCallback {
	public final DiffRequest state;

	public DiffCallback(final DiffRequest state) {
		this.state = state;
	}

	@Override
	public final boolean areContentsTheSame(final int n, final int n2) {
		final DiffRequest state = this.state;
		final Object value = ((List) state.oldList).get(n);
		final Object value2 = ((List) state.newList).get(n2);
		if (value != null && value2 != null) {
			return ((ItemDiffCallback) ((ListDiffer) state.differ).config.diffCallback).areContentsTheSame(value, value2);
		}
		if (value == null && value2 == null) {
			return true;
		}
		DispatchAdapter.onNullMismatch();
		return false;
	}

	@Override
	public final boolean areItemsTheSame(final int n, final int n2) {
		final DiffRequest state = this.state;
		final Object value = ((List) state.oldList).get(n);
		final Object value2 = ((List) state.newList).get(n2);
		if (value != null && value2 != null) {
			return ((ItemDiffCallback) ((ListDiffer) state.differ).config.diffCallback).areItemsTheSame(value, value2);
		}
		return value == null && value2 == null;
	}

	@Override
	public final Object getChangePayload(final int n, final int n2) {
		final DiffRequest state = this.state;
		final Object value = ((List) state.oldList).get(n);
		final Object value2 = ((List) state.newList).get(n2);
		if (value != null && value2 != null) {
			return ((ItemDiffCallback) ((ListDiffer) state.differ).config.diffCallback).getChangePayload(value, value2);
		}
		DispatchAdapter.onNullMismatch();
		return null;
	}

	@Override
	public final int getNewListSize() {
		return ((List) this.state.newList).size();
	}

	@Override
	public final int getOldListSize() {
		return ((List) this.state.oldList).size();
	}
}
