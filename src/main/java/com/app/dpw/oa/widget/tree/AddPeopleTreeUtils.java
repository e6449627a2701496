package com.app.dpw.oa.widget.tree;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAddPeopleRosterBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：AddPeopletree工具类
 * 
 */
public class AddPeopleTreeUtils {
	
	
	/**
	 * Links each node to its parent by matching parent_id against id. Then returns every node
	 * depth-first from each root, expanding the first level levels.
	 */
	public static List<OAAddPeopleRosterBean> buildTree(List<OAAddPeopleRosterBean> nodes,int level){
		List<OAAddPeopleRosterBean> result = new ArrayList<OAAddPeopleRosterBean>();
		// Each pair i<j is tested in both directions, so a child may appear before or after its
		// parent in the input.
		for(int i=0;i<nodes.size();i++){
			OAAddPeopleRosterBean nodeBean = nodes.get(i);
			for (int j = i + 1; j < nodes.size(); j++) {
			     OAAddPeopleRosterBean n = nodes.get(j);
			     if (n.parent_id == nodeBean.id) {
			    	 nodeBean.children.add(n);
			    	 n.parent = nodeBean;
			        } else if (n.id ==  nodeBean.parent_id) {
			        	n.children.add(nodeBean);
			        	nodeBean.parent = n;
			        }
			    }
		}
		// Icons are set before appendTreeNodes expands anything, so they show the earlier expand
		// state; getVisibleNodes recomputes them.
		for (OAAddPeopleRosterBean n : nodes) {
			updateIcon(n);
		 }
		List<OAAddPeopleRosterBean> roots = new ArrayList<OAAddPeopleRosterBean>();
		for (OAAddPeopleRosterBean n : nodes) {
		    if (n.isRoot()) {
		     roots.add(n);
		    } }
		for(OAAddPeopleRosterBean rootBean : roots){
			appendTreeNodes(result,rootBean,level,1);
		}
		return result;
	}
	/**
	 * Pre-order walk: the node comes first, then its children in list order. A node at depth
	 * currentLevel is expanded when currentLevel <= level, e.g. level 1 expands only roots, level
	 * 2 also their children.
	 */
	private static void appendTreeNodes(List<OAAddPeopleRosterBean> datas,
			OAAddPeopleRosterBean rootNode, final int level, int currentLevel) {
		datas.add(rootNode);
		// Only ever sets expand to true; deeper nodes keep whatever state they had.
		if (level >= currentLevel) {
			rootNode.setExpand(true);
		} if (!rootNode.isLeaf()) {
			for (int i = 0; i < rootNode.children.size(); i++) {
			     appendTreeNodes(datas, rootNode.children.get(i), level, currentLevel + 1);
			    }
			}
	}
	/**
	 * isMember 1 clears the icon to -1, isMember 0 gets the expanded or collapsed drawable, and
	 * any other value keeps its current icon.
	 */
	private static void updateIcon(OAAddPeopleRosterBean node) {
		if (node.isMember == 1) {
		     node.icon=-1;
		    } else if (node.isMember == 0 && node.isExpand()) {
		     node.icon=R.drawable.tree_ex;
		    } else if (node.isMember == 0 && !node.isExpand()) {
		     node.icon=R.drawable.tree_ec;
		    }
	}
	/**
	 * When level is not -1, nodes deeper than level are removed from the caller's own list,
	 * because testList is that same list. The nodes kept are the roots and those passing
	 * isParentExpand.
	 */
	public static List<OAAddPeopleRosterBean> getVisibleNodes(
			List<OAAddPeopleRosterBean> nodes,int level) {
		List<OAAddPeopleRosterBean> result = new ArrayList<OAAddPeopleRosterBean>();
		if(level!=-1){
			List<OAAddPeopleRosterBean> testList=nodes;
			for(int i = testList.size() - 1; i >= 0; i--){
				if(testList.get(i).getLevel()>level){
					testList.remove(i);
				}
			}
		}
		for (OAAddPeopleRosterBean n : nodes) {
		     if (n.isRoot() || n.isParentExpand()) {
		      updateIcon(n);
		      result.add(n);
		     }
		}
		return result;
	}
	
	
	/**
	 * Order matters: the node and its subtree are set first, so the upward pass sees the new
	 * states of the children.
	 */
	public static void setChecked(OAAddPeopleRosterBean node,boolean isChecked){
		node.setChecked(isChecked);
		setChildrenChecked(node, isChecked);
		updateParentChecked(node);
	}
	
	private static void setChildrenChecked(OAAddPeopleRosterBean node,boolean isChecked){
		String userID = ConfigPrefs.getInstance().getUserId();
		// The current user's own member entry is left unchanged, and so is everything below it.
		// Integer.valueOf throws NumberFormatException when the stored user id is not a number.
		if (node.isMember != 1
				|| (node.isMember == 1 && node.member_id != Integer.valueOf(userID))) {
			node.setChecked(isChecked);
			if (!node.isLeaf()) {
				for (OAAddPeopleRosterBean n : node.children) {
					setChildrenChecked(n, isChecked);
				}
			}
		}
		
	}
	/**
	 * Walks up to the root. Each parent becomes checked only when all of its children are checked,
	 * and unchecked otherwise.
	 */
	private static void updateParentChecked(OAAddPeopleRosterBean node){
		if (!node.isRoot()) {
			boolean isAllCheck=true;
			 // 找爹
			OAAddPeopleRosterBean parent=node.parent;
			 for (OAAddPeopleRosterBean n : parent.children) {
			      if (!n.getIsChecked()) {
			    	  isAllCheck=false;
			    	  break;
			        }
			     }
			 if(isAllCheck){
				 parent.setChecked(true);
			 }else{
				 parent.setChecked(false);
			 }
			updateParentChecked(parent);
		}
	}
}
