/*
 * Stores a workflow user as a model object with four properties: a group flag, a display name, and
 * two child objects, namespace and username, that this object contains. Every typed getter and
 * setter first handles the proxy state, resolving it through a callback or throwing. Setters
 * ignore values equal to the current one, store the new value, and report old and new values to
 * the runtime's object change listener when it is active. The reflective iGet and iSet methods
 * validate the property and dispatch by its numeric id to those same accessors, while iInverseSet
 * writes the fields directly. The namespace and username setters also keep the containment links
 * between this object and its children consistent.
 */
package com.valmeto.metadata.common.user.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.user.UserIPackage;
import com.valmeto.metadata.common.user.WorkflowUser;

import java.util.Collection;

/**
 * Relies on IObjectImpl for iObjInfo, the proxy checks, the class binding and
 * performChecksBeforeSet, which every accessor below uses.
 */
public class WorkflowUserImpl extends com.valmeto.imf.icore.impl.IObjectImpl implements 
        WorkflowUser{
    
    private final static long serialVersionUID=-355567707870337872L;
    
    ///////////////////////////////////////////////////////////////////////////////////////////
    //Property variables
    ///////////////////////////////////////////////////////////////////////////////////////////
    protected boolean group = false;
    /**
     * Starts empty, and setDisplayName turns null into an empty string, so the typed setter never
     * stores null here.
     */
    protected String displayName = "";
    /**
     * A contained child: while it is set, its container is this object and its containment
     * property is the NAMESPACE handle. The same holds for username with the USERNAME handle.
     */
    protected StringBoxedReceiverObject namespace;
    protected StringBoxedReceiverObject username;

	// internal id 
    protected Long iInternalId;

    ///////////////////////////////////////////////////////////////////////////////////////////


	/**
     * Default Constructor
     */
    public WorkflowUserImpl(){
    	// The superclass constructor has to run first, because the assert that follows expects
    	// iObjInfo to exist already.
    	super();
        assert( iObjInfo != null );
        // Binds this instance to the WorkflowUser metaclass, which every reflective method checks
        // against through containsIProperty.
        iSetIClass(UserIPackage.I_INSTANCE.getWorkflowUserIClass());
      
    }

	
    

	public boolean isGroup(){ 
		// A proxy may be read only while it is being resolved or once the callback resolves it.
		// Otherwise the read fails instead of returning an unloaded default such as false.
		if(this.iIsProxy() && !this.isResolvingProxy() && 
				!this.resolveProxyUsingCallback()){
			throw new com.valmeto.imf.icore.exception.UnresolvedProxyException(
	            ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
          
        
     	return group;

	}
	

	
	
	
	/**
	 * Runs the same proxy guard as the getter before any comparison, so an unresolved proxy is
	 * never changed.
	 */
	public void setGroup(boolean group){ 

		if(this.iIsProxy() && !this.isResolvingProxy() && 
				!this.resolveProxyUsingCallback()){
	            throw new com.valmeto.imf.icore.exception.UnresolvedProxyException(
	                ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		// Setting the value it already holds returns here, so the listener is only told about real
		// changes.
		if(this.group == group){
            return;
        }
  
       
        
        boolean oldVal = this.group;

        //perform actual set
        this.group = group;

      
	    //call change listeners
        if (com.valmeto.imf.icore.IMFRuntime.getInstance().isListenerActive() ){
	        // The listener receives this object, the property handle, and the old and new values,
	        // so the old value has to be captured before the field is overwritten.
	        com.valmeto.imf.icore.IMFRuntime.getInstance().getObjectChangeListener()
	            .onPropertyChange(this,
	        Properties.GROUP,
	                              oldVal,  group );
       }
       

	}

	


	



	public String getDisplayName(){ 
		if(this.iIsProxy() && !this.isResolvingProxy() && 
				!this.resolveProxyUsingCallback()){
			throw new com.valmeto.imf.icore.exception.UnresolvedProxyException(
	            ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
          
        
     	return displayName;

	}
	

	
	
	
	/**
	 * The setter is guarded the same way as the getter, so a proxy is resolved or rejected before
	 * the name changes.
	 */
	public void setDisplayName(String displayName){ 

		if(this.iIsProxy() && !this.isResolvingProxy() && 
				!this.resolveProxyUsingCallback()){
	            throw new com.valmeto.imf.icore.exception.UnresolvedProxyException(
	                ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		// The comparison uses the raw argument before null is mapped. A null argument therefore
		// never matches the current value and goes on to the mapping below.
		if(this.displayName.equals(displayName)){
            return;
        }
  
       	// Example: setDisplayName(null) stores an empty string, so getDisplayName returns an empty
       	// string, never null.
       	if(displayName == null){
        	displayName = "";
        }
        
        String oldVal = this.displayName;

        //perform actual set
        this.displayName = displayName;

      
	    //call change listeners
        if (com.valmeto.imf.icore.IMFRuntime.getInstance().isListenerActive() ){
	        com.valmeto.imf.icore.IMFRuntime.getInstance().getObjectChangeListener()
	            .onPropertyChange(this,
	        Properties.DISPLAY_NAME,
	                              oldVal,  displayName );
       }
       

	}

	
	


	



	public StringBoxedReceiverObject getNamespace(){ 
		if(this.iIsProxy() && !this.isResolvingProxy() && 
				!this.resolveProxyUsingCallback()){
			throw new com.valmeto.imf.icore.exception.UnresolvedProxyException(
	            ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
          
        
     	return namespace;

	}
	

	
	
	
	/**
	 * Besides storing the value, this keeps the containment links intact: the new child leaves its
	 * old container and points to this object, and the child being replaced loses its links.
	 */
	public void setNamespace(StringBoxedReceiverObject namespace){ 

		if(this.iIsProxy() && !this.isResolvingProxy() && 
				!this.resolveProxyUsingCallback()){
	            throw new com.valmeto.imf.icore.exception.UnresolvedProxyException(
	                ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
  
        //get actual object
        StringBoxedReceiverObject actualObject = namespace;
        // A delegating wrapper is unwrapped so that the field, the containment links and the
        // listener all deal with the real object, not the wrapper.
        if (namespace instanceof IDelegatedObject){
            actualObject = (StringBoxedReceiverObject) ((IDelegatedObject)namespace).getDelegatee();
        }

        // The comparison is by identity against the unwrapped object. Setting the current child
        // again, even through a wrapper, changes nothing and keeps its links.
        if((this.namespace == actualObject)){
            return;
        }

        //if there is new value, remove it from old container
        if ( actualObject != null ){
            IObjectInternal iObjInternal = 
                    (IObjectInternal)actualObject;

            //agg objects cannot be contained objects
            if (iObjInternal.iGetAggregator() != null){
                throw new UnsupportedOperationException(
                    ImfMsg.getText(ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT));
            }

            //some other object may already contain this object
            IReflectiveObject currentContainer = iObjInternal.iGetContainer();
            IProperty currentContainmentProperty = iObjInternal.iGetContainmentProperty();

            // A proxy container is left alone. Otherwise the child is removed from a collection
            // property, or the container's single-valued slot is cleared through iInverseSet.
            // Example: moving one object from user A's namespace to user B's calls
            // A.iInverseSet(NAMESPACE, null), which empties A's field without any listener call.
            if (currentContainer != null && !currentContainer.iIsProxy()){
                //remove from current container
                if(currentContainmentProperty != null && 
                    currentContainmentProperty.isCollection()){
                    // The value is contained in a collection.
                    ((Collection)currentContainer.iGet(currentContainmentProperty)).remove(iObjInternal);
                }                    
                else{
                    //inverse remove
                    ((IObjectInternal)currentContainer).iInverseSet(currentContainmentProperty, null);
                }
            }  


            // The container and the containment property are recorded together. This is what a
            // later move reads in order to detach the child from this object.
            iObjInternal.iSetContainer(this);
            iObjInternal.iSetContainmentProperty(
                Properties.NAMESPACE);
        }
      
        //clear container and containment property of the existing object
        if ( this.namespace != null){
            ((IObjectInternal)this.namespace).iSetContainer(null);
            ((IObjectInternal)this.namespace).iSetContainmentProperty(null);
        }

        //save old value, to send as parameter to change listener
        StringBoxedReceiverObject oldVal = this.namespace;

        //perform actual set
        this.namespace = actualObject;

      
	    //call change listeners
        if (com.valmeto.imf.icore.IMFRuntime.getInstance().isListenerActive() ){
	        // By now the previous child's container and containment property have been cleared and
	        // the field holds the unwrapped new value, which may be null. The listener therefore
	        // sees the unwrapped object, not a wrapper that was passed in.
	        com.valmeto.imf.icore.IMFRuntime.getInstance().getObjectChangeListener()
	            .onPropertyChange(this,
	        Properties.NAMESPACE,
	                              oldVal,  actualObject );
       }
       

	}

	
	


	



	public StringBoxedReceiverObject getUsername(){ 
		if(this.iIsProxy() && !this.isResolvingProxy() && 
				!this.resolveProxyUsingCallback()){
			throw new com.valmeto.imf.icore.exception.UnresolvedProxyException(
	            ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
          
        
     	return username;

	}
	

	
	
	
	/**
	 * Works the same way as setNamespace but for the USERNAME property: unwrap, no-op on identity,
	 * reject aggregated objects, detach from the old container, link to this object, clear the old
	 * child, store, notify.
	 */
	public void setUsername(StringBoxedReceiverObject username){ 

		if(this.iIsProxy() && !this.isResolvingProxy() && 
				!this.resolveProxyUsingCallback()){
	            throw new com.valmeto.imf.icore.exception.UnresolvedProxyException(
	                ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
  
        //get actual object
        StringBoxedReceiverObject actualObject = username;
        if (username instanceof IDelegatedObject){
            actualObject = (StringBoxedReceiverObject) ((IDelegatedObject)username).getDelegatee();
        }

        // The identity check on the unwrapped value keeps a repeated assignment from detaching and
        // relinking the same child.
        if((this.username == actualObject)){
            return;
        }

        //if there is new value, remove it from old container
        if ( actualObject != null ){
            IObjectInternal iObjInternal = 
                    (IObjectInternal)actualObject;

            //agg objects cannot be contained objects
            if (iObjInternal.iGetAggregator() != null){
                throw new UnsupportedOperationException(
                    ImfMsg.getText(ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT));
            }

            //some other object may already contain this object
            IReflectiveObject currentContainer = iObjInternal.iGetContainer();
            IProperty currentContainmentProperty = iObjInternal.iGetContainmentProperty();

            // The same detach rules as for namespace: a proxy container is skipped, a collection
            // property removes the child, and any other property is cleared with iInverseSet.
            if (currentContainer != null && !currentContainer.iIsProxy()){
                //remove from current container
                if(currentContainmentProperty != null && 
                    currentContainmentProperty.isCollection()){
                    // The value is contained in a collection.
                    ((Collection)currentContainer.iGet(currentContainmentProperty)).remove(iObjInternal);
                }                    
                else{
                    //inverse remove
                    ((IObjectInternal)currentContainer).iInverseSet(currentContainmentProperty, null);
                }
            }  


            // The link set here makes this object the owner that a later setUsername on another
            // user will detach the child from.
            iObjInternal.iSetContainer(this);
            iObjInternal.iSetContainmentProperty(
                Properties.USERNAME);
        }
      
        //clear container and containment property of the existing object
        if ( this.username != null){
            ((IObjectInternal)this.username).iSetContainer(null);
            ((IObjectInternal)this.username).iSetContainmentProperty(null);
        }

        //save old value, to send as parameter to change listener
        StringBoxedReceiverObject oldVal = this.username;

        //perform actual set
        this.username = actualObject;

      
	    //call change listeners
        if (com.valmeto.imf.icore.IMFRuntime.getInstance().isListenerActive() ){
	        com.valmeto.imf.icore.IMFRuntime.getInstance().getObjectChangeListener()
	            .onPropertyChange(this,
	        Properties.USERNAME,
	                              oldVal,  actualObject );
       }
       

	}

	
	
	/**
	 * An id that was never set or has been reset reads as 0, so callers cannot tell an unset id
	 * from an id of 0.
	 */
	public long iGetInternalId(){
    	return iInternalId != null ? iInternalId.longValue() : 0L;
    }

    public void iSetInternalId(long id){
        // The inherited checks run before the id is stored. If they throw, the previous id stays
        // in place.
        performChecksBeforeSet(id);
		iInternalId = new Long(id);
    }
    
    /**
     * Clearing to null makes iGetInternalId report 0 again.
     */
    public void iResetInternalId(){
    	iInternalId = null;
    }
    
	public com.valmeto.imf.icore.IObjectInfo iGetIObjectInfo()
   	{
   		return iObjInfo;
    }
    
    
    
    /**
     * Checks first that the property belongs to this metaclass, then maps ids 0 to 3 onto the
     * typed getters, so the proxy guard still applies. The group flag comes back boxed as a
     * Boolean.
     */
    public java.lang.Object iGet(com.valmeto.imf.icore.IProperty iProperty){
        if(!this.iGetIClass().containsIProperty(iProperty)){
            throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), this.iGetIClass().getQualifiedName()});
        }
        
    	switch(((com.valmeto.imf.icore.internal.IPropertyInternal)iProperty).getPropertyId()){
    		case 0:  // group
    					return isGroup() ;				
    	
        	case 1:  // displayName
    					return getDisplayName() ;				
    	
        	case 2:  // namespace
    					return getNamespace() ;				
    	
        	case 3:  // username
    					return getUsername() ;				
    	
        		
        default:
        	throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), this.iGetIClass()});
        }
        
    }

    
    /**
     * The encrypted flag does not affect the result here: the dispatch is the same as the
     * one-argument iGet.
     */
    public java.lang.Object iGet(com.valmeto.imf.icore.IProperty iProperty, boolean encrypted){
        if(!this.iGetIClass().containsIProperty(iProperty)){
            throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), this.iGetIClass().getQualifiedName()});
        }
        
    	switch(((com.valmeto.imf.icore.internal.IPropertyInternal)iProperty).getPropertyId()){
    		case 0:  // group
    					return isGroup() ;				
    	
        	case 1:  // displayName
    					return getDisplayName() ;				
    	
        	case 2:  // namespace
    					return getNamespace() ;				
    	
        	case 3:  // username
    					return getUsername() ;				
    	
        		
        default:
        	throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), this.iGetIClass()});
        }
        
    }
    
    /**
     * Only the membership check and the proxy guard can pass here. None of the four properties is
     * a collection, so every id reaches the default branch and throws.
     */
    public boolean iHasItems(com.valmeto.imf.icore.IProperty iProperty)
	{
	    if(!this.iGetIClass().containsIProperty(iProperty)){
            throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), this.iGetIClass().getQualifiedName()});
        }
        
		if(this.iIsProxy() && !this.isResolvingProxy() && 
				!this.resolveProxyUsingCallback()){
		        throw new com.valmeto.imf.icore.exception.UnresolvedProxyException(
		                ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		    
		 }
		 
		 switch(((com.valmeto.imf.icore.internal.IPropertyInternal)iProperty).getPropertyId()){
		 
		default:
            throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), this.iGetIClass()});
		}
		
		
	}
    
    /**
     * Null is refused for group because it would have to be unboxed into a primitive. Null for
     * displayName becomes an empty string in its setter. A value of the wrong type fails on the
     * cast.
     */
    public void iSet(com.valmeto.imf.icore.IProperty iProperty, java.lang.Object newValue){
        if(!this.iGetIClass().containsIProperty(iProperty)){
            throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), this.iGetIClass().getQualifiedName()});
        }
        
        switch(((com.valmeto.imf.icore.internal.IPropertyInternal)iProperty).getPropertyId()){
    

	        	// Example: iSet(GROUP, Boolean.TRUE) unboxes to true and goes through setGroup,
	        	// which includes the no-op check and the listener call.
	        	case 0:   //group
	        					//check if trying to set to null
	                            if(newValue == null){
	                                throw new com.valmeto.core.exception.IllegalArgumentException(
	                                    ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL,
	                                        new Object[]{iProperty.getName(), this.iGetIClass()});        
	                            }   
	                            setGroup( ((Boolean)newValue).booleanValue() );
	        					break;
		        
	        	case 1:   //displayName
	        					setDisplayName( (String)newValue );
	        					break;
		        
	        	case 2:   //namespace
	        					setNamespace( (com.valmeto.metadata.common.property.StringBoxedReceiverObject)newValue );
	        					break;
		        
	        	case 3:   //username
	        					setUsername( (com.valmeto.metadata.common.property.StringBoxedReceiverObject)newValue );
	        					break;
		        
		        
	
	        default:
	            throw new com.valmeto.core.exception.IllegalArgumentException(
	    			ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
	                    new Object[]{iProperty.getName(), this.iGetIClass()});
        }
        

    }
    

    /**
     * The encrypted flag is not used, so this behaves exactly like the two-argument iSet.
     */
    public void iSet(com.valmeto.imf.icore.IProperty iProperty, java.lang.Object newValue, boolean encrypted){
        if(!this.iGetIClass().containsIProperty(iProperty)){
            throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), this.iGetIClass().getQualifiedName()});
        }
        
        switch(((com.valmeto.imf.icore.internal.IPropertyInternal)iProperty).getPropertyId()){
    

	        	case 0:   //group
	        		//check if trying to set to null
	                if(newValue == null){
	                    throw new com.valmeto.core.exception.IllegalArgumentException(
	                        ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL,
	                            new Object[]{iProperty.getName(), this.iGetIClass()});        
	                }   
	                setGroup( ((Boolean)newValue).booleanValue() );
	                break;
		        
	        	case 1:   //displayName
	        		setDisplayName( (String)newValue );
	        		break;
		        
	        	case 2:   //namespace
	        		setNamespace( (com.valmeto.metadata.common.property.StringBoxedReceiverObject)newValue );
	        		break;
		        
	        	case 3:   //username
	        		setUsername( (com.valmeto.metadata.common.property.StringBoxedReceiverObject)newValue );
	        		break;
		        
		        
	
	        default:
	            throw new com.valmeto.core.exception.IllegalArgumentException(
	    			ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
	                    new Object[]{iProperty.getName(), this.iGetIClass()});
        }
        

    }
    
    
    @Override
    public void iInverseSet(com.valmeto.imf.icore.IProperty iProperty, java.lang.Object newValue){
        if(!this.iGetIClass().containsIProperty(iProperty)){
            throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), this.iGetIClass().getQualifiedName()});
        }
        
        switch(((com.valmeto.imf.icore.internal.IPropertyInternal)iProperty).getPropertyId()){
    		
        	case 0:  // group
        		group = ((Boolean)newValue).booleanValue() ;
		        
		        break;	    				
	
        	case 1:  // displayName
        		displayName = (String)newValue ;
		        
		        break;	    				
	
        	case 2:  // namespace
        		namespace = (com.valmeto.metadata.common.property.StringBoxedReceiverObject)newValue ;
		        
		        break;	    				
	
        	case 3:  // username
        		username = (com.valmeto.metadata.common.property.StringBoxedReceiverObject)newValue ;
		        
		        break;	    				
	
        		
	            default:
		            throw new com.valmeto.core.exception.IllegalArgumentException(
		    			ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
		                    new Object[]{iProperty.getName(), this.iGetIClass()});
        	}
      
    }
    
    
    
    @Override
    public java.lang.String toString()
    {
    	// Builds the text only from the fixed type name and hashCode, without calling any property
    	// getter.
    	StringBuilder sb = new StringBuilder();
    	sb.append("com.valmeto.metadata.common.user.WorkflowUser").append('[');
    	sb.append(this.hashCode());
    	sb.append(']');
    	return sb.toString();
    }
    
    
    
    
    /**
     * Looks up each property handle from the WorkflowUser metaclass's property list, using the
     * index constants in UserIPackageImpl. The setters, the containment links and the listener
     * calls all use these static handles.
     */
    public static void initIProperties(){
	    Properties.GROUP = UserIPackage.I_INSTANCE.getWorkflowUserIClass().getAllProperties(true)
		    .get(UserIPackageImpl.WORKFLOW_USER__GROUP);
	    Properties.DISPLAY_NAME = UserIPackage.I_INSTANCE.getWorkflowUserIClass().getAllProperties(true)
		    .get(UserIPackageImpl.WORKFLOW_USER__DISPLAY_NAME);
	    Properties.NAMESPACE = UserIPackage.I_INSTANCE.getWorkflowUserIClass().getAllProperties(true)
		    .get(UserIPackageImpl.WORKFLOW_USER__NAMESPACE);
	    Properties.USERNAME = UserIPackage.I_INSTANCE.getWorkflowUserIClass().getAllProperties(true)
		    .get(UserIPackageImpl.WORKFLOW_USER__USERNAME);
}

}
