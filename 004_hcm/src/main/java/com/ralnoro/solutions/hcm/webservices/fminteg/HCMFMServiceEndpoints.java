/*
 * Exposes an HCMFMService as Spring Web Services endpoints. Each handler is picked by @PayloadRoot
 * from the request's root element in the NS namespace. It copies the request's fields into one
 * call on the injected service and copies the result into a new response object. Handlers that
 * return void send no response payload. Every handler except getMeasureDimensionMembers catches
 * any Throwable from its body, logs it, and rethrows it wrapped in HCMFMWebServiceException.
 * setService must run before the first request, because every handler dereferences the service
 * field.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.HCMFMService;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.HCMFMWebServiceException;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.CancelDetailDimensionMemberPromptRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.CopyDetailDimensionMemberRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.CreateSupplementalScheduleRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.CreateSupplementalScheduleResponse;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.DeleteSupplementalScheduleRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetDetailDimensionMemberPromptRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetDetailDimensionMemberPromptResponse;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetDetailDimensionMembersRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetDetailDimensionMembersResponse;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetKnownCurrenciesRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetKnownCurrenciesResponse;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetMeasureDimensionMembersRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetMeasureDimensionMembersResponse;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetMemberTypeNamesRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetMemberTypeNamesResponse;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetStatusRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetStatusResponse;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetValidDimensionsRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetValidDimensionsResponse;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetValuesRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.GetValuesResponse;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.RemoveDetailDimensionMemberRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SetValuesRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataCubeValues;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataDetailMember;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataMeasureMember;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SynchSupplementalSchedulesRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.TestThrowExceptionRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.UpdateDetailDimensionMemberRequest;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.UpdateSupplementalScheduleRequest;

import java.util.List;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;

@Endpoint
public class HCMFMServiceEndpoints {

    /**
     * Namespace shared by every mapping below; a request whose root element uses any other
     * namespace matches none of these handlers.
     */
    private static final String NS = "http://www.ralnoro.com/schema/solutions/hcm/FMIntegration";

    /**
     * One logger per endpoint instance; it records each caught failure before that failure is
     * rethrown.
     */
    private final LoggerInterface logger = HcmCoreUtil
            .getLogger(HCMFMServiceEndpoints.class.getName());

    /**
     * Stays null until setService is called. A handler that runs earlier fails with
     * NullPointerException: inside a try block it is logged and wrapped, in
     * getMeasureDimensionMembers it propagates unchanged.
     */
    private HCMFMService service;

    public void setService(HCMFMService service) {
        this.service = service;
    }

    @PayloadRoot(localPart = "getStatusRequest", namespace = NS)
    public GetStatusResponse getStatus(GetStatusRequest request) {
        GetStatusResponse response = new GetStatusResponse();
        try {
            // Appends the service's status entries to the response list. A null result makes
            // addAll throw NullPointerException, which the catch below wraps like any other
            // failure.
            response.getStatus().addAll(service.getStatus());
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
        return response;
    }

    @PayloadRoot(localPart = "getValidDimensionsRequest", namespace = NS)
    public GetValidDimensionsResponse getValidDimensions(
            GetValidDimensionsRequest request) {
        GetValidDimensionsResponse response = new GetValidDimensionsResponse();
        try {
            // The service answers with a primitive int array that the response list cannot take
            // directly, so the loop below boxes each value.
            int[] validities = service.getValidDimensions(request.getModelEnv(),
                    request.getProposedDimensions(), request.getUserEnv());

            List<Integer> dimValidities = response.getDimensionValidity();
            // Keeps the array order, so entry i of dimensionValidity is validities[i]. For
            // example, {1, 0, 1} becomes [1, 0, 1]. A null array fails here and is wrapped.
            for (Integer validity : validities) {
                dimValidities.add(validity);
            }

        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
        return response;
    }

    /**
     * Handles getMemberTypeNamesRequest even though the method is named getValidDimensions. Java
     * accepts this as an overload because the parameter type differs, and Spring WS dispatches by
     * payload root, not by method name.
     */
    @PayloadRoot(localPart = "getMemberTypeNamesRequest", namespace = NS)
    public GetMemberTypeNamesResponse getValidDimensions(
            GetMemberTypeNamesRequest request) {
        GetMemberTypeNamesResponse response = new GetMemberTypeNamesResponse();
        try {
            List<String> memberTypeNames = service.getMemberTypeNames(
                    request.getDimensions(), request.getUserEnv());
            response.getNames().addAll(memberTypeNames);
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
        return response;
    }

    @PayloadRoot(localPart = "getDetailDimensionMembersRequest", namespace = NS)
    public GetDetailDimensionMembersResponse getDetailDimensionMembers(
            GetDetailDimensionMembersRequest request) {
        GetDetailDimensionMembersResponse response = new GetDetailDimensionMembersResponse();
        try {

            // Looks up members under the given parent code, narrowed by the request's slicers. The
            // returned list is copied into the response in order.
            List<SupplementalDataDetailMember> members = service
                    .getDetailDimensionMembers(request.getModelEnv(),
                            request.getDetailDimension(),
                            request.getDetailParentMemberCode(),
                            request.getSlicers(), request.getUserEnv());
            response.getMembers().addAll(members);
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
        return response;

    }

    @PayloadRoot(localPart = "getMeasureDimensionMembersRequest", namespace = NS)
    public GetMeasureDimensionMembersResponse getMeasureDimensionMembers(
            GetMeasureDimensionMembersRequest request) {

        // This handler has no try block, so the service is called before the response exists, and
        // whatever it throws leaves the method unlogged and unwrapped.
        List<SupplementalDataMeasureMember> members = service
                .getMeasureDimensionMembers(request.getModelEnv(),
                        request.getMeasureDimension(),
                        request.getDetailDimension(), request.getUserEnv());
        GetMeasureDimensionMembersResponse response = new GetMeasureDimensionMembersResponse();
        // A null member list makes addAll throw NullPointerException straight to the caller.
        response.getMembers().addAll(members);
        return response;
    }

    @PayloadRoot(localPart = "copyDetailDimensionMemberRequest", namespace = NS)
    public void copyDetailDimensionMember(
            CopyDetailDimensionMemberRequest request) {
        try {
            // Fire-and-forget copy: success is signalled only by returning without an exception,
            // since no response payload is sent.
            service.copyDetailDimensionMember(request.getModelEnv(),
                    request.getDetailDimension(),
                    request.getTargetParentMemberCode(), request.getSlicers(),
                    request.getDetailMemberToCopy(), request.getUserEnv());
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
    }

    @PayloadRoot(localPart = "updateDetailDimensionMemberRequest", namespace = NS)
    public void updateDetailDimensionMember(
            UpdateDetailDimensionMemberRequest request) {

        try {
            // Changes the name and description of the member identified by
            // existingDetailMemberCode; the request carries no parent code or slicers.
            service.updateDetailDimensionMember(request.getModelEnv(),
                    request.getDetailDimension(),
                    request.getExistingDetailMemberCode(),
                    request.getDetailMemberName(),
                    request.getDetailMemberDescription(), request.getUserEnv());
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }

    }

    @PayloadRoot(localPart = "removeDetailDimensionMemberRequest", namespace = NS)
    public void removeDetailDimensionMember(
            RemoveDetailDimensionMemberRequest request) {
        try {
            // Removal is scoped by parent code and slicers, like the lookup in
            // getDetailDimensionMembers.
            service.removeDetailDimensionMember(request.getModelEnv(),
                    request.getDetailDimension(),
                    request.getDetailParentMemberCode(), request.getSlicers(),
                    request.getDetailMember(), request.getUserEnv());
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
    }

    @PayloadRoot(localPart = "getDetailDimensionMemberPromptRequest", namespace = NS)
    public GetDetailDimensionMemberPromptResponse getDetailDimensionMemberPrompt(
            GetDetailDimensionMemberPromptRequest request) {
        GetDetailDimensionMemberPromptResponse response = new GetDetailDimensionMemberPromptResponse();
        try {

            // The service returns the two XML strings as one array, and the previous prompt values
            // from the request are passed in with it.
            String[] xml = service.getDetailDimensionMemberPrompt(
                    request.getModelEnv(), request.getDetailDimension(),
                    request.getDetailParentMemberCode(), request.getSlicers(),
                    request.getPreviousPromptValuesXML(), request.getUserEnv());
            // Element 0 is the prompt group XML and element 1 the prompt values XML. An array
            // shorter than two throws ArrayIndexOutOfBoundsException, which is caught and wrapped,
            // and any extra elements are ignored.
            response.setPromptGroupXML(xml[0]);
            response.setPromptValuesXML(xml[1]);
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
        return response;
    }

    @PayloadRoot(localPart = "cancelDetailDimensionMemberPromptRequest", namespace = NS)
    public void cancelDetailDimensionMemberPrompt(
            CancelDetailDimensionMemberPromptRequest request) {

        try {
            // Gets the previous prompt group XML from the request, so the caller sends back the
            // group string it received from getDetailDimensionMemberPrompt.
            service.cancelDetailDimensionMemberPrompt(request.getModelEnv(),
                    request.getDetailDimension(),
                    request.getDetailParentMemberCode(), request.getSlicers(),
                    request.getPreviousPromptGroupXML(), request.getUserEnv());
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
    }

    @PayloadRoot(localPart = "getValuesRequest", namespace = NS)
    public GetValuesResponse getValues(GetValuesRequest request) {

        GetValuesResponse response = new GetValuesResponse();
        try {

            // Reads the cube for one schedule along the requested axes; the result object goes
            // into the response as is, null included.
            SupplementalDataCubeValues cube = service.getValues(
                    request.getModelEnv(), request.getScheduleId(),
                    request.getAxes(), request.getUserEnv());
            response.setCube(cube);
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }

        return response;
    }

    @PayloadRoot(localPart = "setValuesRequest", namespace = NS)
    public void setValues(SetValuesRequest request) {
        try {

            // Writes the supplied crossings into the schedule named by scheduleId; no payload is
            // returned.
            service.setValues(request.getModelEnv(), request.getScheduleId(),
                    request.getCrossings(), request.getUserEnv());

        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
    }

    @PayloadRoot(localPart = "createSupplementalScheduleRequest", namespace = NS)
    public CreateSupplementalScheduleResponse createSupplementalSchedule(
            CreateSupplementalScheduleRequest request) {

        CreateSupplementalScheduleResponse response = new CreateSupplementalScheduleResponse();
        try {

            // The service returns the new schedule's int id, which is the only field set on the
            // response.
            int supplementalScheduleId = service.createSupplementalSchedule(
                    request.getModelEnv(), request.getDetailDimension(),
                    request.getMeasureDimension(), request.getMeasureMembers(),
                    request.getSlicerDimensions(), request.getUserEnv());
            response.setScheduleId(supplementalScheduleId);
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
        return response;
    }

    @PayloadRoot(localPart = "deleteSupplementalScheduleRequest", namespace = NS)
    public void deleteSupplementalSchedule(
            DeleteSupplementalScheduleRequest request) {

        try {
            // isDeleteData is passed straight through; what the flag deletes is decided by the
            // service.
            service.deleteSupplementalSchedule(request.getModelEnv(),
                    request.getScheduleId(), request.isDeleteData(),
                    request.getUserEnv());
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
    }

    @PayloadRoot(localPart = "synchSupplementalSchedulesRequest", namespace = NS)
    public void synchSupplementalSchedules(
            SynchSupplementalSchedulesRequest request) {

        try {
            // Takes a list of schedule ids plus the same deleteData flag as
            // deleteSupplementalSchedule.
            service.synchSupplementalSchedules(request.getModelEnv(),
                    request.getScheduleIds(), request.isDeleteData(),
                    request.getUserEnv());
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }

    }
    
    @PayloadRoot(localPart = "updateSupplementalScheduleRequest", namespace = NS)
    public void updateSupplementalSchedule(UpdateSupplementalScheduleRequest request) {

        try {
            // Replaces the schedule's measure members; the deleteData flag again goes to the
            // service unchanged.
            service.updateSupplementalSchedule(request.getModelEnv(),
                    request.getScheduleId(), request.getMeasureMembers(), request.isDeleteData(),
                    request.getUserEnv());
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
        
    }
    
    @PayloadRoot(localPart = "getKnownCurrenciesRequest", namespace = NS)
    public GetKnownCurrenciesResponse getKnownCurrencies(GetKnownCurrenciesRequest request) {
        GetKnownCurrenciesResponse response = new GetKnownCurrenciesResponse();
        try {
            // Only the user environment is sent; the returned codes fill the response's
            // isoCurrencyCodes list in the order given.
            List<String> currencies = service
                    .getKnownCurrencies(request.getUserEnv());
            response.getIsoCurrencyCodes().addAll(currencies);
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
        return response;
        
    }
    
    @PayloadRoot(localPart = "testThrowExceptionRequest", namespace = NS)
    public void testThrowException(TestThrowExceptionRequest request) {
        
        try {
            // Only the echo message is forwarded, with no user environment. Any Throwable the
            // service raises takes the same log-and-wrap path as the other handlers.
            service.testThrowException(request.getEchoMessage());
        } catch (Throwable t) {
            logger.error(t);
            throw new HCMFMWebServiceException(t);
        }
    }
    

}
