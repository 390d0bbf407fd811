/*
 * Checks whether a new link between two task instances would create a cycle in a workflow. It
 * builds a JGraphT directed graph whose vertices are the workflow's task instances and whose edges
 * come from their sequence flows, adds the proposed edge, and runs cycle detection. The graph's
 * edges are SequenceFlowEdge objects made by a shared factory, and each one can carry the sequence
 * flow it was built from.
 */
package com.valmeto.tools.model.workflow.utils;

import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import org.jgrapht.alg.CycleDetector;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.DirectedGraph;
import org.jgrapht.EdgeFactory;
import org.jgrapht.Graphs;
import com.valmeto.tools.model.workflow.Messages;
import com.valmeto.tools.validation.ValidationError;

import java.util.List;

/**
 * Implements utilities for validation of workflows.
 */
public class WorkflowValidationUtils {

	private static final String CANNOT_CREATE_CYCLE_IN_A_WORKFLOW = Messages.WorkflowValidationUtils_NO_CYCLE_IN_WORKFLOW;
	
	private WorkflowValidationUtils() {
		// This should never be called!
	}
	

    /**
     * Determines if a sequence flow edge can be added to a task instance.
     * Adding a sequence flow edge tied to a task instance is valid if it 
     * doesn't create a cycle.
     */
	public static boolean validateCanLink(Workflow workflow, List<ValidationError> errors, TaskInstance fromInstance, TaskInstance toInstance) {
		// The graph is rebuilt on every call, so the trial edge added next changes only this local
		// graph. Both instances must already be vertices, or addEdge rejects the edge. For
		// example, with an existing flow A->B, linking B->A forms the cycle A->B->A, so the method
		// returns false.
		DirectedGraph<TaskInstance, WorkflowValidationUtils.SequenceFlowEdge> g = constructGraph(workflow);
		g.addEdge(fromInstance, toInstance);		
		CycleDetector<TaskInstance, SequenceFlowEdge> cycleDetector = new CycleDetector<TaskInstance,WorkflowValidationUtils.SequenceFlowEdge>(g);
		
		if (cycleDetector.detectCycles()) {
			if (errors != null) {
				errors.add(new ValidationError(CANNOT_CREATE_CYCLE_IN_A_WORKFLOW));				
			}
			return false;
		}
		return true;
	}

    /** Constructs a graph from a workflow. */
	private static DefaultDirectedGraph<TaskInstance, 
	WorkflowValidationUtils.SequenceFlowEdge> 
	       constructGraph(Workflow workflow) {
		DefaultDirectedGraph<TaskInstance, 
		WorkflowValidationUtils.SequenceFlowEdge> g = new DefaultDirectedGraph<TaskInstance, 
		WorkflowValidationUtils.SequenceFlowEdge>(SequenceFlowEdgeFactory.DEFAULT_INSTANCE);
		for (TaskInstance instance : workflow.getTaskInstances()) {
			for (SequenceFlow sequenceFlow: instance.getOutgoingSequenceFlows()) {
				// Each flow is reached twice, once through its source's outgoing list and once
				// through its target's incoming list. The graph allows no duplicate edges, so the
				// second add returns null, and the null check skips it.
				SequenceFlowEdge edge = Graphs.addEdgeWithVertices(g, sequenceFlow.getFromInstance(), sequenceFlow.getToInstance());			
				if (edge != null) {
					edge.setSequenceFlow(sequenceFlow);
				}
			}
			for (SequenceFlow sequenceFlow: instance.getIncomingSequenceFlows()) {
				SequenceFlowEdge edge = Graphs.addEdgeWithVertices(g, sequenceFlow.getFromInstance(), sequenceFlow.getToInstance());
				if (edge != null) {
					edge.setSequenceFlow(sequenceFlow);
				}
			}
			
			//Make sure all task instances are vertices!
			if (instance.getOutgoingSequenceFlows().isEmpty() && instance.getIncomingSequenceFlows().isEmpty()) {
				g.addVertex(instance);
			}
		}
		
		return g;
	}
	
	static class SequenceFlowEdge extends DefaultEdge {

		/** Default serial version UID */
		private static final long serialVersionUID = 1L;
		/**
		 * Stays null for the trial edge in validateCanLink, which has no sequence flow yet.
		 */
		SequenceFlow sequenceFlow;

		/**
		 * The source and target are not stored here.
		 */
		public SequenceFlowEdge(Object source, Object target) {
		}

		public SequenceFlow getSequenceFlow() {
			return sequenceFlow;
		}

		public void setSequenceFlow(SequenceFlow sequenceFlow) {
			this.sequenceFlow = sequenceFlow;
		}
	}

	static class SequenceFlowEdgeFactory implements EdgeFactory<TaskInstance, SequenceFlowEdge> {
		final static SequenceFlowEdgeFactory DEFAULT_INSTANCE = new SequenceFlowEdgeFactory();

		@Override
		public SequenceFlowEdge createEdge(TaskInstance sourceVertex, TaskInstance targetVertex) {
			return new SequenceFlowEdge(sourceVertex, targetVertex);
		}
	}

}
