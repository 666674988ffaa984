/*
 * Keeps distinct elements in an unbalanced binary search tree of TreeNodes ordered by a
 * comparator, by default their toString strings. The iterator walks in ascending order with a
 * stack, and size, toArray and remove(Object) are all built on that walk, so each costs a full
 * pass.
 */
package substitute.java.util;

import java.util.Stack;
import java.util.Vector;

public class TreeSet implements Set {
	private TreeNode rootNode;

	private Comparator comparator;

	public TreeSet() {
		comparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				return o1.toString().compareTo(o2.toString());
			}
		};
	}

	public TreeSet(Comparator comparator) {
		this.comparator = comparator;
	}

	public boolean add(Object o) {
		if (rootNode == null) {
			rootNode = new TreeNode();
			rootNode.value = o;
			return true;
		} else {
			return rootNode.add(o, comparator);
		}
	}

	public Iterator iterator() {
		Stack stack = new Stack();
		TreeNode currentNode;

		// The stack holds the chain of left children from the root, so its top is always the
		// smallest value not yet returned.
		for (currentNode = rootNode; currentNode != null; currentNode = currentNode.left) {
			stack.push(currentNode);
		}
		return new Iterator() {
			TreeNode nextNode;

			public boolean hasNext() {
				return !stack.empty();
			}

			public Object next() {
				nextNode = (TreeNode) stack.pop();
				TreeNode currentNode;

				// After a node is returned its right subtree comes next, so that subtree's left
				// chain is pushed: with root 5, right child 7 and 7's left child 6, returning 5
				// pushes 7 then 6.
				for (currentNode = nextNode.right; currentNode != null; currentNode = currentNode.left) {
					stack.push(currentNode);
				}
				return nextNode.value;
			}

			// The left subtree takes the node's place, with the right subtree hung under its
			// rightmost node; without a left subtree the right one takes the place.
			public void remove() {
				TreeNode replacement;

				if (nextNode.left != null) {
					TreeNode currentNode;

					// The rightmost node of the left subtree holds its largest value, still below
					// everything in the right subtree, so hanging the right subtree there keeps
					// the order; remove needs a prior call to next.
					for (currentNode = nextNode.left; currentNode.right != null; currentNode = currentNode.right) {
					}
					currentNode.right = nextNode.right;
					if (nextNode.right != null) {
						nextNode.right.parent = currentNode;
					}
					replacement = nextNode.left;
				} else {
					replacement = nextNode.right;
				}
				if (replacement != null) {
					replacement.parent = nextNode.parent;
				}
				if (nextNode.parent == null) {
					rootNode = replacement;
				} else if (nextNode.parent.left == nextNode) {
					nextNode.parent.left = replacement;
				} else {
					nextNode.parent.right = replacement;
				}
			}
		};
	}

	public int size() {
		return toArray().length;
	}

	public boolean contains(Object obj) {
		return this.contains(obj, rootNode);
	}

	private boolean contains(Object obj, TreeNode treeNode) {
		if (treeNode == null) {
			return false;
		} else {
			int sign = this.comparator.compare(obj, treeNode.value);

			if (sign < 0) {
				return this.contains(obj, treeNode.left);
			} else if (sign > 0) {
				return this.contains(obj, treeNode.right);
			} else {
				return true;
			}
		}
	}

	public boolean remove(Object obj) {
		for (Iterator i = iterator(); i.hasNext();) {
			// Matches by identity, not by the comparator, so an equal but distinct object is not
			// removed.
			if (i.next() == obj) {
				i.remove();
				return true;
			}
		}
		return false;
	}

	public Object[] toArray() {
		Vector vector = new Vector();
		for (Iterator i = iterator(); i.hasNext();) {
			vector.addElement(i.next());
		}
		Object[] result = new Object[vector.size()];
		vector.copyInto(result);
		return result;
	}
}
