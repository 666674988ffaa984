/*
 * Node of an unbalanced binary search tree with parent links; add walks down by comparator sign
 * and hangs the new value as a leaf, returning false without storing it when an equal value is
 * met.
 */
package substitute.java.util;

class TreeNode {
	public Object value;

	public TreeNode parent;

	public TreeNode left;

	public TreeNode right;

	public boolean add(Object o, Comparator comparator) {
		int sign = comparator.compare(o, value);
		if (sign < 0) {
			if (left != null) {
				return left.add(o, comparator);
			} else {
				left = new TreeNode();
				left.parent = this;
				left.value = o;
				return true;
			}
		} else if (sign > 0) {
			if (right != null) {
				return right.add(o, comparator);
			} else {
				right = new TreeNode();
				right.parent = this;
				right.value = o;
				return true;
			}
		} else {
			return false;
		}
	}
}
