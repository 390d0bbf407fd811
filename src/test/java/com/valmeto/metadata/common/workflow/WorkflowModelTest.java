/*
 * Checks that workflow model objects, whether made by a package factory, by their class object or
 * by a dedicated factory method, give the same property values through typed getters and through
 * the reflective iGet/iSet interface. It then checks containment: adding a task instance or an
 * anonymous task to a new owner detaches it from the old one, and a sequence flow's two ends stay
 * in step with the instances' outgoing and incoming lists. The last tests check that an unresolved
 * proxy refuses writes and that factories refuse classes they cannot make. Each test builds its
 * own objects, so no state is shared between tests.
 */
package com.valmeto.metadata.common.workflow;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IReflectiveObject;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.task.StartTask;
import com.valmeto.metadata.common.user.UserIFactory;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.metadata.common.workflow.impl.SequenceFlowImpl;
import com.valmeto.tools.model.workflow.utils.WorkflowUtils;

import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class WorkflowModelTest
{
	/** Sets the property reflectively, then reads it back both typed and reflectively. */
	private static void roundTrip(Object object, IProperty property, Object value, Supplier<Object> typed)
	{
		// The cast needs every object passed in to implement IReflectiveObject; any other object
		// fails here with ClassCastException before anything is set.
		IReflectiveObject o = (IReflectiveObject) object;
		o.iSet(property, value);
		assertEquals(value, typed.get(), property.getName());
		assertEquals(value, o.iGet(property), property.getName());
	}

	@Test
	void factoriesMakeObjectsWhoseTypedAndReflectiveAccessAgree()
	{
		// Objects come from a package factory's generic create, from ICLASS.create() and from a
		// dedicated factory method, so each way of creating them is covered. WorkflowUser comes
		// from the user package's factory.
		Workflow workflow = WorkflowIFactory.I_INSTANCE.create(Workflow.ICLASS);
		TaskInstance instance = TaskInstance.ICLASS.create();
		TaskInstance other = WorkflowIFactory.I_INSTANCE.createTaskInstance();
		SequenceFlow flow = WorkflowIFactory.I_INSTANCE.create(SequenceFlow.ICLASS);
		assertInstanceOf(RuntimeWorkflowCharacteristic.class, RuntimeWorkflowCharacteristic.ICLASS.create());
		WorkflowUser user = UserIFactory.I_INSTANCE.create(WorkflowUser.ICLASS);
		assertInstanceOf(WorkflowUser.class, WorkflowUser.ICLASS.create());
		// assertSame, not assertEquals: iGetIClass must return the very ICLASS object the factory
		// was asked for.
		assertSame(Workflow.ICLASS, ((IReflectiveObject) workflow).iGetIClass());
		assertSame(TaskInstance.ICLASS, ((IReflectiveObject) instance).iGetIClass());
		assertSame(SequenceFlow.ICLASS, ((IReflectiveObject) flow).iGetIClass());

		roundTrip(workflow, Workflow.Properties.NAME, "Flow", workflow::getName);
		roundTrip(workflow, Workflow.Properties.FIRST_INSTANCE, instance, workflow::getFirstInstance);
		roundTrip(instance, TaskInstance.Properties.NAME, "Cmd", instance::getName);
		roundTrip(instance, TaskInstance.Properties.ACTIVATION_MODE, TaskActivationMode.OR, instance::getActivationMode);
		AbstractTask task = WorkflowUtils.createTaskInstance(StartTask.ICLASS, "S").getTask();
		roundTrip(instance, TaskInstance.Properties.TASK, task, instance::getTask);
		roundTrip(flow, SequenceFlow.Properties.NAME, "F", flow::getName);
		roundTrip(flow, SequenceFlow.Properties.CONDITION, "$var:Count > 3", flow::getCondition);
		// true is autoboxed, so the reflective read must give back an equal Boolean for the second
		// assertion in roundTrip to pass.
		roundTrip(flow, SequenceFlow.Properties.IS_DEFAULT, true, flow::isIsDefault);
		// Setting the from-end of the flow also puts the flow in instance's outgoing list, and
		// this is the only reason the check at 68 finds items there.
		roundTrip(flow, SequenceFlow.Properties.FROM_INSTANCE, instance, flow::getFromInstance);
		// The to-end is other, not instance, so instance's incoming list stays empty, as 69
		// checks.
		roundTrip(flow, SequenceFlow.Properties.TO_INSTANCE, other, flow::getToInstance);
		roundTrip(user, WorkflowUser.Properties.DISPLAY_NAME, "Ann", user::getDisplayName);
		roundTrip(user, WorkflowUser.Properties.GROUP, true, user::isGroup);

		// collections: the reflective value is the live list, iHasItems follows it, and it cannot be replaced
		IReflectiveObject w = (IReflectiveObject) workflow;
		// A new workflow has no task instances, so iHasItems starts out false.
		assertFalse(w.iHasItems(Workflow.Properties.TASK_INSTANCES));
		workflow.getTaskInstances().add(instance);
		assertTrue(w.iHasItems(Workflow.Properties.TASK_INSTANCES));
		// assertSame shows the reflective read returns the same list object as the typed getter,
		// not a copy.
		assertSame(workflow.getTaskInstances(), w.iGet(Workflow.Properties.TASK_INSTANCES));
		assertTrue(((IReflectiveObject) instance).iHasItems(TaskInstance.Properties.OUTGOING_SEQUENCE_FLOWS));
		assertFalse(((IReflectiveObject) instance).iHasItems(TaskInstance.Properties.INCOMING_SEQUENCE_FLOWS));
		// A collection property cannot be replaced through iSet; only the start of the message is
		// checked, so the rest of it may change freely.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> w.iSet(Workflow.Properties.TASK_INSTANCES, List.of()));
		assertTrue(e.getMessage().startsWith("Could not set the collection taskInstances"), e.getMessage());
	}

	@Test
	void instancesAndAnonymousTasksMoveBetweenContainers()
	{
		Workflow first = WorkflowIFactory.I_INSTANCE.createWorkflow();
		Workflow second = WorkflowIFactory.I_INSTANCE.createWorkflow();
		TaskInstance a = WorkflowUtils.createTaskInstance(StartTask.ICLASS, "A");
		TaskInstance b = WorkflowUtils.createTaskInstance(StartTask.ICLASS, "B");
		// createTaskInstance gives the new instance an anonymous task that the instance contains
		// under ANONYMOUS_TASK.
		AbstractTask task = a.getAnonymousTask();
		assertSame(a, ObjectUtils.getContainer(task));
		assertSame(TaskInstance.Properties.ANONYMOUS_TASK, ((IReflectiveObject) task).iGetContainmentProperty());

		first.getTaskInstances().add(a);
		// The container is read both through the runtime's object info and through ObjectUtils,
		// and the two must agree.
		assertSame(first, IMFRuntime.getInstance().getIObjectInfo(a).getContainer());
		assertSame(Workflow.Properties.TASK_INSTANCES, ((IReflectiveObject) a).iGetContainmentProperty());
		// a is added to second without first being removed from first; containment moves, so
		// first's list ends up empty.
		second.getTaskInstances().add(a);
		assertEquals(List.of(), first.getTaskInstances());
		assertEquals(List.of(a), second.getTaskInstances());
		assertSame(second, ObjectUtils.getContainer(a));
		// Removing the instance from its containing list leaves it with no container.
		second.getTaskInstances().remove(a);
		assertNull(ObjectUtils.getContainer(a));

		// the anonymous task moves to another instance: the first one loses it
		AbstractTask old = b.getAnonymousTask();
		// b's own anonymous task is replaced, and the displaced one, old, loses its container, as
		// 101 checks.
		b.setAnonymousTask(task);
		assertNull(a.getAnonymousTask());
		assertSame(b, ObjectUtils.getContainer(task));
		assertNull(ObjectUtils.getContainer(old));
		((IReflectiveObject) b).iSet(TaskInstance.Properties.ANONYMOUS_TASK, null);
		assertNull(ObjectUtils.getContainer(task));
	}

	@Test
	void flowEndsStayInStepWithTheInstancesLists()
	{
		TaskInstance a = TaskInstance.ICLASS.create(), b = TaskInstance.ICLASS.create(), c = TaskInstance.ICLASS.create();
		SequenceFlow flow = SequenceFlow.ICLASS.create();
		// Adding the flow to a's outgoing list sets its from-end, and adding it to b's incoming
		// list sets its to-end. The container is the from-instance, as 115 shows.
		a.getOutgoingSequenceFlows().add(flow);
		b.getIncomingSequenceFlows().add(flow);
		assertSame(a, flow.getFromInstance());
		assertSame(b, flow.getToInstance());
		assertSame(a, ObjectUtils.getContainer(flow));

		// moved from either end: the old list loses the flow
		flow.setFromInstance(c);
		assertEquals(List.of(), a.getOutgoingSequenceFlows());
		assertEquals(List.of(flow), c.getOutgoingSequenceFlows());
		// c now holds both ends: adding the flow to c's incoming list takes it out of b's.
		c.getIncomingSequenceFlows().add(flow);
		assertEquals(List.of(), b.getIncomingSequenceFlows());
		assertSame(c, flow.getToInstance());
		// Adding the flow to b's outgoing list moves the from-end from c back to b.
		b.getOutgoingSequenceFlows().add(flow);
		assertEquals(List.of(), c.getOutgoingSequenceFlows());
		assertSame(b, flow.getFromInstance());

		// removed: the flow's ends are cleared
		b.getOutgoingSequenceFlows().remove(flow);
		c.getIncomingSequenceFlows().remove(flow);
		assertNull(flow.getFromInstance());
		assertNull(flow.getToInstance());
		assertNull(ObjectUtils.getContainer(flow));
		// Setting and then clearing the from-end leaves nothing behind in a's outgoing list.
		flow.setFromInstance(a);
		flow.setFromInstance(null);
		assertEquals(List.of(), a.getOutgoingSequenceFlows());
	}

	@Test
	void anUnresolvedProxyRefusesASetEvenOfTheValueItHoldsBeforeLoading()
	{
		// A SequenceFlowImpl built with a null argument acts as an unresolved proxy; even a write
		// of false throws UnresolvedProxyException, so no write is allowed through.
		SequenceFlowImpl proxy = new SequenceFlowImpl(null);
		assertThrows(UnresolvedProxyException.class, () -> proxy.setIsDefault(false));
	}

	@Test
	void factoryRefusesAClassItCannotMake()
	{
		// Each factory's generic create checks that the class belongs to its own package. The
		// message names the class and the factory's package.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> WorkflowIFactory.I_INSTANCE.create(WorkflowUser.ICLASS));
		assertEquals("The class WorkflowUser does not belong to the package workflow.", e.getMessage());
		e = assertThrows(IllegalArgumentException.class, () -> UserIFactory.I_INSTANCE.create(Workflow.ICLASS));
		assertEquals("The class Workflow does not belong to the package user.", e.getMessage());
		// A class of the right package can still be refused when its factory cannot instantiate
		// it; this one fails with a different message.
		e = assertThrows(IllegalArgumentException.class, () -> Characteristic.ICLASS.create());
		assertEquals("The class Characteristic is not a valid classifier: its factory cannot create it.", e.getMessage());
	}
}
