/*
 * Exercises workflow editing through the semantic adapter of a Fixture, checking both the
 * resulting model and the changes each edit records in an ObjectChangeSinkImpl. Most tests start
 * from Fixture.linked(), which holds Start, Cmd and End with one flow from Start to Cmd and one
 * from Cmd to End. Each test then links, unlinks, deletes, renames, reorders or conditions flows.
 * A fresh sink is made before the step under test, so each assertion sees only that step's changes
 * and none from building the fixture. The helpers change and plain pull single recorded changes
 * out of a sink, and assertRefused checks canLink's result together with its exact messages.
 */
package com.valmeto.tools.model.workflow.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.metadata.common.task.CommandTask;
import com.valmeto.metadata.common.task.EndTask;
import com.valmeto.metadata.common.task.StartTask;
import com.valmeto.metadata.common.workflow.SequenceFlow;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.semantic.change.ObjectChange;
import com.valmeto.tools.core.change.PropertyBasedObjectChange;
import com.valmeto.tools.core.change.impl.ObjectChangeSinkImpl;
import com.valmeto.tools.core.change.impl.PropertyBasedObjectChangeImpl;
import com.valmeto.tools.model.workflow.Fixture;
import com.valmeto.tools.model.workflow.FromSequenceFlowsObjectChange;
import com.valmeto.tools.model.workflow.InstancesObjectChange;
import com.valmeto.tools.model.workflow.ToSequenceFlowsObjectChange;
import com.valmeto.tools.model.workflow.utils.WorkflowUtils;
import com.valmeto.tools.validation.ValidationError;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Semantic editing through the adapters: link rules, edits and the changes recorded in the sink. */
class SemanticEditingTest
{
	@Test
	void addingInstancesAndLinkingThem()
	{
		Fixture f = new Fixture();
		TaskInstance cmd = f.add(CommandTask.ICLASS, "Cmd");
		// A command alone does not set the workflow's first instance; the start added next does,
		// and the second start leaves it unchanged.
		assertNull(f.workflow.getFirstInstance());
		TaskInstance start = f.add(StartTask.ICLASS, "Start");
		TaskInstance start2 = f.add(StartTask.ICLASS, "Start2");
		assertSame(start, f.workflow.getFirstInstance());
		// Created outside the fixture, so it joins the workflow only through addChildObject, whose
		// returned change lists just this instance.
		TaskInstance end = WorkflowUtils.createTaskInstance(EndTask.ICLASS, "End");
		ObjectChange added = f.semantic.addChildObject(end);
		assertEquals(List.of(end), ((InstancesObjectChange) added).getAddedElements());
		// Instances keep their order of addition: the command added before any start stays first.
		assertEquals(List.of(cmd, start, start2, end), f.workflow.getTaskInstances());

		ObjectChangeSinkImpl sink = new ObjectChangeSinkImpl();
		// The flow's name joins the two instance names with _to_, so Start and Cmd give
		// Start_to_Cmd.
		SequenceFlow flow = f.semantic.link(start, cmd, sink);
		assertSame(start, flow.getFromInstance());
		assertSame(cmd, flow.getToInstance());
		assertEquals("Start_to_Cmd", flow.getName());
		// Linking the same pair again returns the existing flow instead of adding a second one, so
		// each end still holds exactly one flow below.
		assertSame(flow, f.semantic.link(start, cmd, new ObjectChangeSinkImpl()));
		assertEquals(List.of(flow), start.getOutgoingSequenceFlows());
		assertEquals(List.of(flow), cmd.getIncomingSequenceFlows());
		// change() demands exactly one change of the class per object, so these checks also prove
		// no duplicate change was recorded for either end.
		assertEquals(List.of(flow), change(sink, start, FromSequenceFlowsObjectChange.class).getAddedElements());
		assertEquals(List.of(flow), change(sink, cmd, ToSequenceFlowsObjectChange.class).getAddedElements());
		assertTrue(Fixture.changed(sink, f.workflow).contains(Workflow.Properties.TASK_INSTANCES));
	}

	@Test
	void canLinkRefusesWithExactlyItsOneMessage()
	{
		Fixture f = Fixture.linked();
		TaskInstance a = f.add(CommandTask.ICLASS, "A");
		TaskInstance b = f.add(CommandTask.ICLASS, "B");
		// Kept aside because the cycle exists only once A -> B is linked further down.
		String cycle = "The link cannot be created: it would make a cycle in the workflow.";
		// Start takes no incoming link and End no outgoing one; End already has its one incoming
		// flow from the fixture, so A -> End is refused too.
		assertRefused(f, a, f.start, "No incoming link is allowed on the task instance: Start");
		assertRefused(f, f.end, a, "No outgoing link is allowed from the task instance: End");
		assertRefused(f, a, f.end, "Only one incoming link is allowed on the task instance: End");
		// a duplicate of Start -> Cmd: refused as a second outgoing link, with no further message
		assertRefused(f, f.start, f.command, "Only one outgoing link is allowed from the task instance: Start");
		// a self link is refused without a message
		assertRefused(f, a, a);

		// A fresh list, so the empty assertion shows that a permitted link adds no messages at
		// all.
		List<ValidationError> errors = new ArrayList<ValidationError>();
		assertTrue(f.semantic.canLink(a, b, errors));
		assertEquals(List.of(), errors);
		f.semantic.link(a, b, f.sink);
		assertRefused(f, b, a, cycle);
	}

	@Test
	void unlinkAndDeleteInstances()
	{
		Fixture f = Fixture.linked();
		// Both flows of the command are read before editing, because unlink and delete empty the
		// lists they come from.
		SequenceFlow in = f.command.getIncomingSequenceFlows().get(0);
		SequenceFlow out = f.command.getOutgoingSequenceFlows().get(0);
		ObjectChangeSinkImpl sink = new ObjectChangeSinkImpl();
		// Removes the flow from both ends and records it as removed on each, under the from-side
		// and to-side change classes.
		f.semantic.unlink(f.start, f.command, sink);
		assertEquals(List.of(), f.start.getOutgoingSequenceFlows());
		assertEquals(List.of(), f.command.getIncomingSequenceFlows());
		assertEquals(List.of(in), change(sink, f.start, FromSequenceFlowsObjectChange.class).getRemovedElements());
		assertEquals(List.of(in), change(sink, f.command, ToSequenceFlowsObjectChange.class).getRemovedElements());

		// Added so that deleting Start leaves another start to become the first instance.
		TaskInstance start2 = f.add(StartTask.ICLASS, "Start2");
		sink = new ObjectChangeSinkImpl();
		// Deleting Cmd also drops its remaining flow to End, so End ends with no incoming flow and
		// a recorded removal; deleting Start moves the first instance to Start2.
		f.semantic.deleteInstances(List.of(f.command, f.start), sink);
		assertEquals(List.of(f.end, start2), f.workflow.getTaskInstances());
		assertEquals(List.of(), f.end.getIncomingSequenceFlows());
		assertEquals(List.of(out), change(sink, f.end, ToSequenceFlowsObjectChange.class).getRemovedElements());
		assertSame(start2, f.workflow.getFirstInstance());
		assertTrue(Fixture.changed(sink, f.workflow).contains(Workflow.Properties.FIRST_INSTANCE));
		// Gathers removals from every InstancesObjectChange of the workflow, so the check holds
		// whether one change or several were recorded; it also shows that removals keep the order
		// passed to deleteInstances.
		List<TaskInstance> removed = sink.getObjectChanges(f.workflow).stream()
			.filter(InstancesObjectChange.class::isInstance)
			.flatMap(c -> ((InstancesObjectChange) c).getRemovedElements().stream()).collect(Collectors.toList());
		assertEquals(List.of(f.command, f.start), removed);
	}

	@Test
	void renameMovesDefaultNamedFlowsAndTheTask()
	{
		Fixture f = Fixture.linked();
		SequenceFlow in = f.command.getIncomingSequenceFlows().get(0);
		SequenceFlow out = f.command.getOutgoingSequenceFlows().get(0);
		// A custom name, so this flow must keep it when the command is renamed, unlike the
		// default-named incoming flow.
		out.setName("Done");
		// Uniqueness is checked against the other instances: End clashes, while an unused name
		// passes.
		assertFalse(f.semantic.isInstanceNameUnique(f.command, "End"));
		assertTrue(f.semantic.isInstanceNameUnique(f.command, "Build"));

		ObjectChangeSinkImpl sink = new ObjectChangeSinkImpl();
		f.semantic.setName(f.command, "Build", sink);
		assertEquals("Build", f.command.getName());
		// The rename also reaches the task object returned by commandTask.
		assertEquals("Build", f.commandTask().getName());
		assertEquals("Start_to_Build", in.getName());
		assertEquals("Done", out.getName());
		assertTrue(Fixture.changed(sink, f.command).contains(TaskInstance.Properties.NAME));
		assertTrue(Fixture.changed(sink, in).contains(SequenceFlow.Properties.NAME));
		// No change at all is recorded for the custom-named flow.
		assertEquals(List.of(), sink.getObjectChanges(out));
	}

	@Test
	void conditionAndFlowOrder()
	{
		Fixture f = Fixture.linked();
		SequenceFlow first = f.command.getOutgoingSequenceFlows().get(0);
		// A second outgoing flow from the command, so there are two flows whose order can be
		// swapped.
		SequenceFlow second = f.semantic.link(f.command, f.add(CommandTask.ICLASS, "Other"), f.sink);
		ObjectChangeSinkImpl sink = new ObjectChangeSinkImpl();
		WorkflowUtils.getSemanticSequenceFlow(second).setCondition("$var:Count > 3", sink);
		assertEquals("$var:Count > 3", second.getCondition());
		assertTrue(Fixture.changed(sink, second).contains(SequenceFlow.Properties.CONDITION));

		// Moving the second flow to index 0 puts it before the first; the reorder is recorded on
		// the command's outgoing flows and on the workflow's task instances.
		WorkflowUtils.getSemanticTaskInstance(f.command).setSequenceFlowIndex(second, 0, sink);
		assertEquals(List.of(second, first), f.command.getOutgoingSequenceFlows());
		assertTrue(Fixture.changed(sink, f.command).contains(TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS));
		assertTrue(Fixture.changed(sink, f.workflow).contains(Workflow.Properties.TASK_INSTANCES));
	}

	@Test
	void convertersTakeAChangeOfTheirOwnPropertyOnly()
	{
		Fixture f = Fixture.linked();
		ObjectChangeSinkImpl sink = new ObjectChangeSinkImpl();
		// unlink is used here only to get three plain property-based changes, one for each object,
		// each of which suits one converter.
		f.semantic.unlink(f.start, f.command, sink);
		// the plain property changes unlink records: the workflow's instances, Start's outgoing, Cmd's incoming flows
		List<PropertyBasedObjectChange> own = List.of(plain(sink, f.workflow), plain(sink, f.start), plain(sink, f.command));
		List<ObjectChange.ObjectChangeConverter<?>> converters = List.of(InstancesObjectChange.CONVERTER,
			FromSequenceFlowsObjectChange.CONVERTER, ToSequenceFlowsObjectChange.CONVERTER);
		List<Class<?>> types = List.of(InstancesObjectChange.class, FromSequenceFlowsObjectChange.class,
			ToSequenceFlowsObjectChange.class);
		// Each converter takes its own change, and the next change in the list as a foreign one:
		// i=0 takes the workflow's change and tries Start's, i=2 takes Cmd's and wraps round to
		// the workflow's.
		for (int i = 0; i < 3; i++)
		{
			ObjectChange.ObjectChangeConverter<?> converter = converters.get(i);
			PropertyBasedObjectChange mine = own.get(i), foreign = own.get((i + 1) % 3);
			assertTrue(converter.isEquivalent(mine), types.get(i).getSimpleName());
			Object converted = converter.convert(mine);
			assertInstanceOf(types.get(i), converted);
			assertSame(mine.getObject(), ((PropertyBasedObjectChange) converted).getObject());
			// Converting a change that already has the converter's type gives back the same
			// object, not a new wrapper.
			assertSame(converted, converter.convert((ObjectChange) converted));
			assertFalse(converter.isEquivalent(foreign), types.get(i).getSimpleName());
			// A change of another property is refused with IllegalArgumentException rather than
			// converted.
			assertThrows(IllegalArgumentException.class, () -> converter.convert(foreign));
		}
	}

	/**
	 * With no messages given, the error list must stay empty, as for the self link.
	 */
	private static void assertRefused(Fixture f, TaskInstance from, TaskInstance to, String... messages)
	{
		List<ValidationError> errors = new ArrayList<ValidationError>();
		assertFalse(f.semantic.canLink(from, to, errors), from.getName() + " -> " + to.getName());
		assertEquals(List.of(messages), errors.stream().map(ValidationError::getMessage).collect(Collectors.toList()));
	}

	/** The one change of the given kind recorded for the object. */
	private static <T> T change(ObjectChangeSinkImpl sink, Object object, Class<T> type)
	{
		// Filters with isInstance, so subclasses of type also match.
		List<ObjectChange> found = sink.getObjectChanges(object).stream().filter(type::isInstance)
			.collect(Collectors.toList());
		// Exactly one, not at least one; the type's simple name labels a failure.
		assertEquals(1, found.size(), type.getSimpleName());
		return type.cast(found.get(0));
	}

	/** The plain property-based change recorded for the object. */
	private static PropertyBasedObjectChange plain(ObjectChangeSinkImpl sink, Object object)
	{
		// Matches the exact implementation class rather than using instanceof, so any subclass is
		// passed over; orElseThrow ends the test with NoSuchElementException when the object has
		// no plain change.
		return sink.getObjectChanges(object).stream().filter(c -> c.getClass() == PropertyBasedObjectChangeImpl.class)
			.map(PropertyBasedObjectChange.class::cast).findFirst().orElseThrow();
	}
}
