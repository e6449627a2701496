package com.app.dpw.oa.widget.tree;

import com.app.dpw.R;
import com.app.dpw.oa.bean.RosterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：RosterBean 树工具类
 * 
 */
public class RosterTreeUtils {

	/**
	 * Same linking and ordering as AddPeopleTreeUtils.buildTree: pairs match on parent_id and id,
	 * and each root is followed by its subtree.
	 */
	public static List<RosterBean> buildTree(List<RosterBean> nodes,int level){
		List<RosterBean> result = new ArrayList<RosterBean>();
		for(int i=0;i<nodes.size();i++){
			RosterBean nodeBean = nodes.get(i);
			for (int j = i + 1; j < nodes.size(); j++) {
			     RosterBean n = nodes.get(j);
			     if (n.parent_id == nodeBean.id) {
			    	 nodeBean.children.add(n);
			    	 n.parent = nodeBean;
			        } else if (n.id ==  nodeBean.parent_id) {
			        	n.children.add(nodeBean);
			        	nodeBean.parent = n;
			        }
			    }
		}
		for (RosterBean n : nodes) {
			updateIcon(n);
		 }
		List<RosterBean> roots = new ArrayList<RosterBean>();
		for (RosterBean n : nodes) {
		    if (n.isRoot()) {
		     roots.add(n);
		    } }
		for(RosterBean rootBean : roots){
			appendTreeNodes(result,rootBean,level,1);
		}
		return result;
	}
	/**
	 * Pre-order walk that expands nodes at depth <= level, e.g. level 1 expands only the roots. It
	 * never collapses a node.
	 */
	private static void appendTreeNodes(List<RosterBean> datas,
			RosterBean rootNode, final int level, int currentLevel) {
		datas.add(rootNode);
		if (level >= currentLevel) {
			rootNode.setExpand(true);
		} if (!rootNode.isLeaf()) {
			for (int i = 0; i < rootNode.children.size(); i++) {
			     appendTreeNodes(datas, rootNode.children.get(i), level, currentLevel + 1);
			    }
			}
	}
	/**
	 * Unlike the add-people version, any isMember other than 0 clears the icon to -1.
	 */
	private static void updateIcon(RosterBean node) {
		if (node.isMember == 0 && node.isExpand()) {
		     node.icon=R.drawable.tree_ex;
		    } else if (node.isMember == 0 && !node.isExpand()) {
		     node.icon=R.drawable.tree_ec;
		    } else {
			     node.icon=-1;
			}
	}
	public static List<RosterBean> getVisibleNodes(
			List<RosterBean> nodes,int level) {
		List<RosterBean> result = new ArrayList<RosterBean>();
		// Deeper nodes are removed from the caller's list itself, not from a copy.
		if(level!=-1){
			List<RosterBean> testList=nodes;
			for(int i = testList.size() - 1; i >= 0; i--){
				if(testList.get(i).getLevel()>level){
					testList.remove(i);
				}
			}
		}
		for (RosterBean n : nodes) {
		     if (n.isRoot() || n.isParentExpand()) {
		      updateIcon(n);
		      result.add(n);
		     }
		}
		return result;
	}
	
}
