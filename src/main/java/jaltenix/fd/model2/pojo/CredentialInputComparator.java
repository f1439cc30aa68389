/*
 * Orders credential inputs by fetching each one's input definition from the shared provider cache
 * and comparing the two definitions: by sort number when both have one, otherwise, or on a tie, by
 * definition ID.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.cache.CredentialStoreProviderCache;

import java.util.Comparator;

/**
 * CredentialInputComparator - utility class to compare CredentialInputDataObjects.
 */
public class CredentialInputComparator implements Comparator<CredentialInputDataObject>
{
   public CredentialInputComparator()
   {
      
   }

   @Override
   public int compare(CredentialInputDataObject pFirst, CredentialInputDataObject pSecond)
   {
      int result = 0;
      
      /**
       * First try to sort based on sort-order, otherwise a credential-ID order
       */
      CredentialStoreInputDefDataObject p1 = CredentialStoreProviderCache.singleton().getCredentialStoreInputDef(pFirst.getCredentialStoreInputDefId());
      CredentialStoreInputDefDataObject p2 = CredentialStoreProviderCache.singleton().getCredentialStoreInputDef(pSecond.getCredentialStoreInputDefId());
      
      // If either sort number is null, result stays 0 and the ID comparison below decides, so
      // inputs with missing sort numbers are ordered only by ID.
      if (p1.getSortNumber() != null && p2.getSortNumber() != null)
      {
         result = Integer.compare(p1.getSortNumber(), p2.getSortNumber());
      }
      
      // E.g. sort numbers 3 and 3 with IDs 10 and 7 give a positive result, putting the second
      // input first.
      if (result == 0)
      {
         /**
          * Sort based on ID
          */
         result = Long.compare(p1.getCredentialStoreInputDefId(), p2.getCredentialStoreInputDefId());
      }
      
      return result;
   }

}
