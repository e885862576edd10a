package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Keyword;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MetadataUtil;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.metadata.ServiceComponent;
import com.ralnoro.metadata.SoftwareComponent;
import com.ralnoro.metadata.TextStore;
import com.ralnoro.metadata.Tree;
import com.ralnoro.metadata.Util;

import java.sql.Types;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;

public class ITMSMetadataHelper
{
	static final public String VERSION31 ="3.1.0";
	static final public String VERSION311 ="3.1.1";

	/**
	 * Class names (relative to the com.ralnoro.solutions.itms.omil package) of all
	 * implementors of ITMS supplied metadata objects. These names are used when
	 * storing ServiceComponent metadata information.
	 */
	public static final String[] ITMSObjectsClassNames = {
			"Adapter",
			"AggregationTransform",
			"ComputedColumn",
			"DetailTable",
			"Filter",
			"Formula",
			"HPOVPATransform",
			"HPOVReporterTransform",
			"ITDataMart",
			"ITMSColumn",
			"MXGDCOLLECTTransform",
			"MXGEREPTransform",
			"MXGIMFTransform",
			"MXGNonSMFTransform",
			"MXGNTSMFTransform",
			"MXGSMFTransform",
			"MXGTMON2CICTransform",
			"MXGTMONDB2Transform",
			"MXGTMSTransform",
			"MXGTPFCDCTransform",
			"MXGTPFTransform",
			"MXGVMMONTransform",
			"NTSMFTransform",
			"PatrolTransform",
			"Rank",
			"SAPR3Transform",
			"SARTransform",
			"StagedTable",
			"SummaryTable",
			"TemplateTable",
			"WeightedMean",
			"WeightedSum",
			"SumOfWeight",
			"Sum",
			"Mean",
			"Count",
			"GeometricMean",
			"SumOfLogs",
			"WeightedGeometricMean",
			"SumOfWeightedLogs",
			"WeightedHarmonicMean",
			"SumOfNormalizedWeights",
			"WeightedSampleVariance",
			"WeightedUSS",
			"WeightedPopulationVariance",
			"WeightedSampleStdDeviation",
			"WeightedPopulationStdDeviation",
			"WeightedSampleCoefficientOfVariance",
			"WeightedPopulationCoefficientOfVariance",
			"HarmonicMean",
			"ReciprocalSum",
			"Range",
			"Maximum",
			"Minimum",
			"SampleVariance",
			"USS",
			"PopulationVariance",
			"SampleCoefficientOfVariance",
			"PopulationCoefficientOfVariance",
			"SampleStandardDeviation",
			"PopulationStandardDeviation",
			"NMiss"
	};

	/**
	 * Creates the ITRM tree  and associates it with the ITRM Software Component.
	 * This also creates additional trees that are used as roots for trees used for
	 * ITMS Administration.
	 *
	 * The following are the trees created:
	 *
	 * ITRMSoftwareTree
	 * ITDataMartTree
	 * AdapterTree
	 * Formulas
	 * User Defined
	 *
	 *
	 * @param factory
	 * @throws MdException
	 */
	public static void createITMSTree(ITMSFactory factory) throws MdException
	{
		// Errors of any kind, including the MdExceptions thrown below, are printed and passed
		// on to the caller.
		try
		{
			String dataInt = "SAS Data Integration Studio Custom Tree";
			String bipFolderType = "BIP Folder";
			// Repository names are only printed here; the active repository is then fixed to
			// "ITMS".
			Collection c = ITMSFactory.getRepositories();
			for (Iterator iter = c.iterator(); iter.hasNext();)
			{
				String repName  = (String) iter.next();
				System.out.println ("Repository Name is := " + repName);
			}

			factory.setActiveRepository("ITMS");

			// The whole tree set is created only when no BIP Folder tree named ITRMSoftwareTree
			// exists. A second call therefore does nothing, and a partly created set is never
			// completed.
			String where = "<XMLSELECT Search=\"@Name=\'ITRMSoftwareTree\' and @TreeType=\'"+bipFolderType+"\'\"/>";
			String template = "<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\"></Tree></TEMPLATES>";
			//check to see if the ITRM software tree is already registered
			List l = MetadataUtil.getMetadataObjectsSubset(factory.getStore(),factory.getFQRepository(), "Tree", 388,where + template);

			if (l.size() <= 0) // if not then create
			{
				Tree dis = null;
				//find the address path for hte custom alias tree
				where = "<XMLSELECT Search=\"@Name=\'"+dataInt+"\' and @TreeType=\'EXPLORER\'\"/>";
				template = "<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\"></Tree></TEMPLATES>";
				List meta = MetadataUtil.getMetadataObjectsSubset(factory.getStore(),factory.getFQRepository(), "Tree",
							388, where + template);

				if (meta.size()>0)
				{
					dis = (Tree) meta.get(0);
					AssociationList at = new AssociationList("Trees");
					at.add(dis);
				}
				else
				{
					String error = RB.getString("ITMSMetadataHelper.customtree.Notfound.txt");
					throw new MdException(error);
				}

				SoftwareComponent bipComp = null;
				AssociationList swTrees = dis.getSoftwareComponents();
				// The BIP Service and Data Integration Studio components are checked only when the
				// custom tree has software components.
				if (swTrees.size()>0)
				{
					//find the software component "BIP Service"
					where = "<XMLSELECT Search=\"@Name=\'BIP Service\'\"/>";
					l = MetadataUtil.getMetadataObjectsSubset(factory.getStore(),factory.getFQRepository(), "SoftwareComponent",
							384, where);

					if (l.size() > 0)
						bipComp = (SoftwareComponent) l.get(0);
					else
					{
						String error = RB.getString("ITMSMetadataHelper.BIPSoftwareComponent.Notfound.txt");
						throw new MdException(error);
					}

					//make sure the software component "Data Integration Studio" exists
					where = "<XMLSELECT Search=\"@Name=\'Data Integration Studio\'\"/>";
					l = MetadataUtil.getMetadataObjectsSubset(factory.getStore(),factory.getFQRepository(), "SoftwareComponent",
							384, where);

					if (l.size() <=0)
					{
						String error = RB.getString("ITMSMetadataHelper.DISSoftwareComponent.Notfound.txt");
						throw new MdException(error);
					}
				}
				// The component name comes from the resource bundle.
				// getITMSSoftwareComponentVersion later finds the component by the same key, so
				// the two must stay aligned.
				String itrmSoftwareName = RB.getString("ITRMSoftware.name.txt");
				//create the ITRM software component
				SoftwareComponent itrmComp = (SoftwareComponent) MdObjectFactory
				.createComplexMetadataObject(factory.getStore(), null, itrmSoftwareName,
				"SoftwareComponent", factory.getRepository(), null);

				try
				{
					// here we set the software version.

					String softwareVersion = ManifestReader.getImplementationVersion();
					itrmComp.setSoftwareVersion(softwareVersion);
					// A version such as "3.1.1" sets major 3 and minor 1. A version with only two
					// parts sets the version string but not major or minor.
					String[] semver = softwareVersion.split("\\.");
					if (semver.length>2)
					{
						int major = Integer.parseInt(semver[0]);
						int minor = Integer.parseInt(semver[1]);
						itrmComp.setMajor(major);
						itrmComp.setMinor(minor);
					}
				}
				catch (NumberFormatException e)
				{
					// unable to parse the version into major and minor
					e.printStackTrace();
				}

				//create the ITMSSoftwareTree tree
				Tree itmsTree = (Tree) MdObjectFactory.createComplexMetadataObject(factory
				.getStore(), null, "ITRMSoftwareTree", "Tree", factory.getRepository(),
				null);

				itmsTree.setTreeType(bipFolderType);
				// ITMS:Root marks the tree for upgrade31To311, which treats its presence as
				// "already at 3.1.1".
				ITMSUtil.setITMSTreeType(itmsTree, "ITMS:Root");
				// The same association list gives both the BIP Service component and the ITRM
				// component the ITRMSoftwareTree as a software tree.
				AssociationList al = new AssociationList("SoftwareTrees");
				al.add(itmsTree);

				if (bipComp != null)
					bipComp.setSoftwareTrees(al);
				itrmComp.setSoftwareTrees(al);

				//create the DatamartTree.
				Tree datamarts = (Tree) MdObjectFactory.createComplexMetadataObject(factory
				.getStore(), null, "ITDataMartTree", "Tree", factory.getRepository(),
				null);
				datamarts.setTreeType(bipFolderType);
				ITMSUtil.setITMSTreeType(datamarts, "ITMS:DataMarts");
				// DataMarts, Adapters and Formulas hang directly under the root; User Defined
				// hangs under Formulas.
				datamarts.setParentTree(itmsTree);

				//create the AdapterTree
				Tree adapterTree = (Tree) MdObjectFactory.createComplexMetadataObject(factory
				.getStore(), null, "AdapterTree", "Tree", factory.getRepository(),
				null);
				adapterTree.setTreeType(bipFolderType);
				ITMSUtil.setITMSTreeType(adapterTree, "ITMS:Adapters");
				adapterTree.setParentTree(itmsTree);

				//Create the formulas folder
				Tree formulasTree = (Tree) MdObjectFactory.createComplexMetadataObject(factory
				.getStore(), null,"Formulas", "Tree", factory.getRepository(),null);
				formulasTree.setTreeType(bipFolderType);
				ITMSUtil.setITMSTreeType(formulasTree, "ITMS:Formulas");
				formulasTree.setParentTree(itmsTree);

				/*
				 Set the User Defined formula folder as a child of Formula Folder
				 */

				Tree formuserdefTree =  (Tree) MdObjectFactory.createComplexMetadataObject(factory
				.getStore(), null,"User Defined", "Tree", factory.getRepository(),null);
				formuserdefTree.setTreeType(bipFolderType);
				ITMSUtil.setITMSTreeType(formuserdefTree, "ITMS:UDFormulas");
				formuserdefTree.setParentTree(formulasTree);

				//create the ITMS supplied metadata types and keywords
	          	createITMSSuppliedMetadata(factory,itrmComp);

			  	// The tree and component changes are written before the formulas are created. The
			  	// formulas need the Formulas folder to exist.
			  	if (bipComp != null)
			  		bipComp.updateMetadataAll();
			  	else
			  		itrmComp.updateMetadataAll();

			  	createITMSSuppliedFormulas(factory);

				//now update the changes
				if (bipComp != null)
					bipComp.updateMetadataAll();
				itrmComp.updateMetadataAll();
				itmsTree.updateMetadataAll();
			}

		}
		catch (Throwable e)
		{
			e.printStackTrace();
			throw asMdException(e);
		}
	}

	/**
	 * Creates all the ITMS registered metadata objects used by this
	 * software component instance.
	 *
	 * @param factory
	 * @param itrmComp
	 * @throws MdException
	 */
	private static void createITMSSuppliedMetadata(ITMSFactory factory, SoftwareComponent itrmComp) throws MdException
	{
		try
		{
			// Read once so that every ServiceComponent carries the same version as the ITRM
			// component.
			int major = itrmComp.getMajor();
			int minor = itrmComp.getMinor();
			String version = itrmComp.getSoftwareVersion();

			//maps each ITMSObject to a ServiceComponent metadata object.
			ServiceComponent sc  = null;
			String pack = "com.ralnoro.solutions.itms.omil.";
			String itmsImpHandler = "ITMS_Implementor";

			// One ServiceComponent is made per class name. All share the name ITMS_Implementor and
			// differ only in their fully qualified class identifier.
			for (int i=0; i<ITMSObjectsClassNames.length;i++)
			{
				String classImpName = pack + ITMSObjectsClassNames[i];
				sc = (ServiceComponent) MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(), null, itmsImpHandler, "ServiceComponent",
				ITMSFactory.getInstance().getRepository(), null);
				sc.setClassIdentifier(classImpName);
				sc.setMajor(major);
				sc.setMinor(minor);
				sc.setSoftwareVersion(version);
			}


			Keyword key = (Keyword) MdObjectFactory
			.createComplexMetadataObject(factory.getStore(), null, "ITMS", "Keyword", factory.getRepository(),
			null);

			// This one-keyword list tags every PropertyType and Keyword created below with the
			// "ITMS" keyword.
			AssociationList al = new AssociationList("Keywords");
			al.add(key);

			TextStore tcTabType = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "TableTypes", "TextStore", factory.getRepository(),
					null);

			// The Default(...) entry names the default value; the other entries are the allowed
			// alternatives.
			String tctabts =
				"<Configuration><Enumeration>" +
				"<Value name='Default(INTERVAL)'/> " +
				"<Value name='EVENT'/>" +
				"<Value name='CONFIGURATION'/> " +
				"<Value name='OTHER'/>" +
				"</Enumeration></Configuration>";

			// Each enumeration is parsed and then serialized again before it is stored. The stored
			// text is therefore the serializer's form, and malformed XML ends the method through
			// the catch.
			Document doc = MetadataUtil.parseXML(tctabts);
			tctabts = Util.createStringForNode(doc);
			tcTabType.setStoredText(tctabts);
			tcTabType.setTextType("xml");

			PropertyType tableType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "TableType", "PropertyType", factory
					.getRepository(), null);
			tableType.setStoredConfiguration(tcTabType);
			tableType.setSQLType(Types.VARCHAR);
			tableType.setKeywords(al);


			TextStore tsIsDeletable = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "IsDeletable", "TextStore", factory.getRepository(),
					null);

			String tsIsDeletableDoc =
				"<Configuration><Enumeration>" +
				"<Value name='Default(YES)'/> " +
				"<Value name='NO'/>" +
				"</Enumeration></Configuration>";

			doc = MetadataUtil.parseXML(tsIsDeletableDoc);
			tsIsDeletableDoc = Util.createStringForNode(doc);
			tsIsDeletable.setStoredText(tsIsDeletableDoc);
			tsIsDeletable.setTextType("xml");

			PropertyType sIsDeletableType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "Deletable", "PropertyType", factory
					.getRepository(), null);
			sIsDeletableType.setStoredConfiguration(tsIsDeletable);
			sIsDeletableType.setSQLType(Types.VARCHAR);
			sIsDeletableType.setKeywords(al);


			//sethe statisitcs type
			TextStore tStatType = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "StatisticsType", "TextStore", factory.getRepository(),
					null);

			// These statistic codes are listed in full. The list is not tied in code to
			// ITMSObjectsClassNames.
			String tTop50Doc =
				"<Configuration><Enumeration>" +
				"<Value name='MIN'/> " +
				"<Value name='MAX'/> " +
				"<Value name='N'/> " +
				"<Value name='SUM'/> " +
				"<Value name='NMISS'/> " +
				"<Value name='RNG'/> " +
				"<Value name='MEAN'/> " +
				"<Value name='GMEAN'/> " +
				"<Value name='HMEAN'/> " +
				"<Value name='USS'/> " +
				"<Value name='SVAR'/> " +
				"<Value name='PVAR'/> " +
				"<Value name='SSTD'/> " +
				"<Value name='PSTD'/> " +
				"<Value name='SCV'/> " +
				"<Value name='PCV'/> " +
				"<Value name='WMEAN'/> " +
				"<Value name='WGMEAN'/> " +
				"<Value name='WHMEAN'/> " +
				"<Value name='WUSS'/> "+
				"<Value name='WSVAR'/> " +
				"<Value name='WPVAR'/> "+
				"<Value name='WSSTD'/> " +
				"<Value name='WPSTD'/> "+
				"<Value name='WSCV'/> " +
				"<Value name='WPCV'/> "+
				"</Enumeration></Configuration>";

			doc = MetadataUtil.parseXML(tTop50Doc);
			tTop50Doc = Util.createStringForNode(doc);
			tStatType.setStoredText(tTop50Doc);
			tStatType.setTextType("xml");

			PropertyType statType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "StatisticsType", "PropertyType", factory
					.getRepository(), null);
			statType.setStoredConfiguration(tStatType);
			statType.setSQLType(Types.VARCHAR);
			statType.setKeywords(al);


			// add the use view type

			TextStore tgridType = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "UseViewType", "TextStore", factory.getRepository(),
					null);

			String tgridts =
				"<Configuration><Enumeration>" +
				"<Value name='Default(NO)'/> " +
				"<Value name='YES'/>" +
				"</Enumeration></Configuration>";

			doc = MetadataUtil.parseXML(tgridts);
			tgridts = Util.createStringForNode(doc);
			tgridType.setStoredText(tgridts);
			tgridType.setTextType("xml");

			PropertyType useViewType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "UseViewType", "PropertyType", factory
					.getRepository(), null);
			useViewType.setStoredConfiguration(tgridType);
			useViewType.setSQLType(Types.VARCHAR);
			useViewType.setKeywords(al);


			//text store for Duplicate column mode
			TextStore tUpdMode = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "DupModeType", "TextStore", factory.getRepository(),
					null);

			String tUpdText =
				"<Configuration><Enumeration>" +
				"<Value name='Default(INACTIVE)'/> " +
				"<Value name='DISCARD'/> " +
				"<Value name='FORCE'/> " +
				"<Value name='TERMINATE'/>" +
				"</Enumeration></Configuration>";

			doc = MetadataUtil.parseXML(tUpdText);
			tUpdText = Util.createStringForNode(doc);
			tUpdMode.setStoredText(tUpdText);
			tUpdMode.setTextType("xml");

			PropertyType dupModeType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "DupModeType", "PropertyType", factory
					.getRepository(), null);
			dupModeType.setStoredConfiguration(tUpdMode);
			dupModeType.setSQLType(Types.VARCHAR);
			dupModeType.setKeywords(al);


			// add the recommended type

			TextStore tRecommended = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "RecommendedType", "TextStore", factory.getRepository(),
					null);

			String tRecommendedDoc =
				"<Configuration><Enumeration>" +
				"<Value name='Default(NO)'/> " +
				"<Value name='YES'/>" +
				"</Enumeration></Configuration>";

			doc = MetadataUtil.parseXML(tRecommendedDoc);
			tRecommendedDoc = Util.createStringForNode(doc);
			tRecommended.setStoredText(tRecommendedDoc);
			tRecommended.setTextType("xml");

			PropertyType recommendedType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "RecommendedType", "PropertyType", factory
					.getRepository(), null);
			recommendedType.setStoredConfiguration(tRecommended);
			recommendedType.setSQLType(Types.VARCHAR);
			recommendedType.setKeywords(al);

			// add the replaceable type
			TextStore tReplaceable = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "ReplaceableType", "TextStore", factory.getRepository(),
					null);

			String tReplaceableDoc =
				"<Configuration><Enumeration>" +
				"<Value name='Default(NO)'/> " +
				"<Value name='YES'/>" +
				"</Enumeration></Configuration>";

			doc = MetadataUtil.parseXML(tReplaceableDoc);
			tReplaceableDoc = Util.createStringForNode(doc);
			tReplaceable.setStoredText(tReplaceableDoc);
			tReplaceable.setTextType("xml");

			PropertyType replaceableType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "ReplaceableType", "PropertyType", factory
					.getRepository(), null);
			replaceableType.setStoredConfiguration(tReplaceable);
			replaceableType.setSQLType(Types.VARCHAR);
			replaceableType.setKeywords(al);

			// add the accept future text

			TextStore tAccept = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "FutureType", "TextStore", factory.getRepository(),
					null);

			String tAcceptDoc =
				"<Configuration><Enumeration>" +
				"<Value name='Default(ACCEPT)'/> " +
				"<Value name='DISCARD'/> " +
				"<Value name='TERMINATE'/>" +
				"</Enumeration></Configuration>";

			doc = MetadataUtil.parseXML(tAcceptDoc);
			tAcceptDoc = Util.createStringForNode(doc);
			tAccept.setStoredText(tAcceptDoc);
			tAccept.setTextType("xml");

			PropertyType acceptType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "FutureType", "PropertyType", factory
					.getRepository(), null);
			acceptType.setStoredConfiguration(tAccept);
			acceptType.setSQLType(Types.VARCHAR);
			acceptType.setKeywords(al);

			// add the jes type

			TextStore tJes = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "JESType", "TextStore", factory.getRepository(),
					null);

			String tJesDoc =
				"<Configuration><Enumeration>" +
				"<Value name='Default(JES2)'/> " +
				"<Value name='JES3'/> " +
				"</Enumeration></Configuration>";

			doc = MetadataUtil.parseXML(tJesDoc);
			tJesDoc = Util.createStringForNode(doc);
			tJes.setStoredText(tJesDoc);
			tJes.setTextType("xml");

			PropertyType jesType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "JESType", "PropertyType", factory
					.getRepository(), null);
			jesType.setStoredConfiguration(tJes);
			jesType.setSQLType(Types.VARCHAR);
			jesType.setKeywords(al);

			// add the delimiter type

			TextStore tDel = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "DelimiterType", "TextStore", factory.getRepository(),
					null);

			String tDelDoc =
				"<Configuration><Enumeration>" +
				"<Value name='Default(COMMA)'/> " +
				"<Value name='TAB'/> " +
				"</Enumeration></Configuration>";

			doc = MetadataUtil.parseXML(tDelDoc);
			tDelDoc = Util.createStringForNode(doc);
			tDel.setStoredText(tDelDoc);
			tDel.setTextType("xml");

			PropertyType delType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "DelimiterType", "PropertyType", factory
					.getRepository(), null);
			delType.setStoredConfiguration(tDel);
			delType.setSQLType(Types.VARCHAR);
			delType.setKeywords(al);

			// add the yes/no type

			TextStore ynType = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "YesNoType", "TextStore", factory.getRepository(),
					null);

			String ynText =
				"<Configuration><Enumeration>" +
				"<Value name='Default(NO)'/> " +
				"<Value name='YES'/>" +
				"</Enumeration></Configuration>";

			doc = MetadataUtil.parseXML(ynText);
			ynText = Util.createStringForNode(doc);
			ynType.setStoredText(ynText);
			ynType.setTextType("xml");

			PropertyType ynDelType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "YesNoType", "PropertyType", factory
					.getRepository(), null);
			ynDelType.setStoredConfiguration(ynType);
			ynDelType.setSQLType(Types.VARCHAR);
			ynDelType.setKeywords(al);

			// add the AG Column type

			TextStore agColType = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "AGColumnType", "TextStore", factory.getRepository(),
					null);

			String agText =
				"<Configuration><Enumeration>" +
				"<Value name='Default(DATE)'/> " +
				"<Value name='DATETIME'/>" +
				"</Enumeration></Configuration>";

			doc = MetadataUtil.parseXML(agText);
			agText = Util.createStringForNode(doc);
			agColType.setStoredText(agText);
			agColType.setTextType("xml");

			// The TextStore is named AGColumnType while the PropertyType is named AgingColumnType;
			// lookups must use the matching name for each.
			PropertyType agType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "AgingColumnType", "PropertyType", factory
					.getRepository(), null);
			agType.setStoredConfiguration(agColType);
			agType.setSQLType(Types.VARCHAR);
			agType.setKeywords(al);

			//text store for rank metadata
			TextStore tRank = (TextStore) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "RankType", "TextStore", factory.getRepository(),
					null);

			String tRankText =
				"<Configuration><Enumeration>" +
				"<Value name='Default(ASCENDING)'/> " +
				"<Value name='DESCENDING'/>" +
				"</Enumeration></Configuration>";

			doc = MetadataUtil.parseXML(tRankText);
			tRankText = Util.createStringForNode(doc);
			tRank.setStoredText(tRankText);
			tRank.setTextType("xml");

			PropertyType rankType = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "RankType", "PropertyType", factory
					.getRepository(), null);
			rankType.setStoredConfiguration(tRank);
			rankType.setSQLType(Types.VARCHAR);
			rankType.setKeywords(al);


			// create PropertyType for CHAR columns
			PropertyType csUpdMode = (PropertyType) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "String", "PropertyType", factory.getRepository(),
					null);

			csUpdMode.setSQLType(Types.VARCHAR);
			csUpdMode.setKeywords(al);


			//add the properties owned by the property types
			Property csTableTypesIntPN = (Property) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "TableType", "Property", factory.getRepository(),
					null);

			// These property names are the same as the keywords created further down, such as
			// TableTypeINTERVAL and RecommendedYES.
			csTableTypesIntPN.setPropertyName("TableTypeINTERVAL");
			csTableTypesIntPN.setDefaultValue("INTERVAL");
			csTableTypesIntPN.setOwningType(tableType);
			// The property list is taken from the type, added to, and then set back. Both
			// TableType properties end up owned by tableType.
			AssociationList prop = tableType.getProperties();
			prop.add(csTableTypesIntPN);

			Property csTableTypesEventPN = (Property) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "TableType", "Property", factory.getRepository(),
					null);

			csTableTypesEventPN.setPropertyName("TableTypeEVENT");
			csTableTypesEventPN.setDefaultValue("EVENT");
			csTableTypesEventPN.setOwningType(tableType);
			prop.add(csTableTypesEventPN);


			tableType.setProperties(prop);

			Property csRecommendedYes = (Property) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "Recommended", "Property", factory.getRepository(),
					null);

			csRecommendedYes.setPropertyName("RecommendedYES");
			csRecommendedYes.setDefaultValue("YES");
			csRecommendedYes.setOwningType(recommendedType);
			prop = recommendedType.getProperties();
			prop.add(csRecommendedYes);

			Property csRecommendedNo = (Property) MdObjectFactory.createComplexMetadataObject(
					factory.getStore(), null, "Recommended", "Property", factory.getRepository(),
					null);

			csRecommendedNo.setPropertyName("RecommendedNO");
			csRecommendedNo.setDefaultValue("NO");
			csRecommendedNo.setOwningType(recommendedType);
			prop.add(csRecommendedNo);

			recommendedType.setProperties(prop);



			// keywords for libref types
			Keyword lkRef = (Keyword) MdObjectFactory
			.createComplexMetadataObject(factory.getStore(), null, "DefaultLib", "Keyword", factory.getRepository(),
			null);

			Keyword wkRef = (Keyword) MdObjectFactory
			.createComplexMetadataObject(factory.getStore(), null, "WorkspaceLib", "Keyword", factory.getRepository(),
			null);


			Keyword skRef = (Keyword) MdObjectFactory
			.createComplexMetadataObject(factory.getStore(), null, "SpinTableLib", "Keyword", factory.getRepository(),
			null);

			Keyword akRef = (Keyword) MdObjectFactory
			.createComplexMetadataObject(factory.getStore(), null, "AdminLib", "Keyword", factory.getRepository(),
			null);

			lkRef.setKeywords(al);
			wkRef.setKeywords(al);
			skRef.setKeywords(al);
			akRef.setKeywords(al);

			//create the AColumn keyword
			Keyword arRef = (Keyword) MdObjectFactory
			.createComplexMetadataObject(factory.getStore(), null, "AColumn", "Keyword", factory.getRepository(),
			null);

			arRef.setKeywords(al);

			//keywords named after the TableType and Recommended properties
			Keyword lkRef2 = (Keyword) MdObjectFactory
			.createComplexMetadataObject(factory.getStore(), null, "TableTypeINTERVAL", "Keyword", factory.getRepository(),
			null);

			Keyword wkRef2 = (Keyword) MdObjectFactory
			.createComplexMetadataObject(factory.getStore(), null, "TableTypeEVENT", "Keyword", factory.getRepository(),
			null);

			Keyword skRef2 = (Keyword) MdObjectFactory
			.createComplexMetadataObject(factory.getStore(), null, "RecommendedYES", "Keyword", factory.getRepository(),
			null);

			Keyword akRef2 = (Keyword) MdObjectFactory
			.createComplexMetadataObject(factory.getStore(), null, "RecommendedNO", "Keyword", factory.getRepository(),
			null);

			lkRef2.setKeywords(al);
			wkRef2.setKeywords(al);
			skRef2.setKeywords(al);
			akRef2.setKeywords(al);

			//adds the SupportsMXG keyword
			Keyword mxgrf = (Keyword) MdObjectFactory
			.createComplexMetadataObject(factory.getStore(), null, "SupportsMXG", "Keyword", factory.getRepository(),
			null);

			mxgrf.setKeywords(al);
			return;
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			throw asMdException(e);
		}
	}


	/**
	 * this method assumes that the formula folder has already been
	 * created. See createITMSTree
	 *
	 * @param factory
	 */
	private static void createITMSSuppliedFormulas(ITMSFactory factory)
	{
		Formula f = null;

		try
		 	{
		 	f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("DayDate");
			f.setDesc("Date");
			// An intnx offset of 0 aligns the value to the start of its interval.
			f.setValue("intnx('DAY',datepart(datetime),0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("DayOfMonth");
			f.setDesc("Day of month");
			f.setValue("day(datepart(datetime))");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("Hour");
			f.setDesc("Hour of day");
			f.setValue("hour(datetime)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("Shift");
			f.setDesc("Operations shift");
			// Weekend days (weekday 1 and 7) are shift 3. Weekday times before 08:00 or from 17:00
			// onwards are shift 2, and the rest are shift 1. For example, a Tuesday at 07:59 is
			// shift 2, and a Tuesday at 17:00 is shift 2.
			f.setValue("if weekday(datepart(datetime)) in (1,7) then shift = '3' ;"
			  + "    else if timepart(datetime) < '08:00:00't or timepart(datetime) >= '17:00:00't then shift = '2';"
			  + "    else shift = '1';");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("MonthDate");
			f.setDesc("Date of start of month");
			f.setValue("intnx('MONTH',datepart(datetime),0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("WeekDate");
			f.setDesc("Date of start of week");
			f.setValue("intnx('WEEK',datepart(datetime),0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("Time");
			f.setDesc("Time of day");
			f.setValue("timepart(datetime)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("DayOfWeek");
			f.setDesc("Day of week");
			f.setValue("weekday(datepart(datetime))");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("TimeOneMinute");
			f.setDesc("Time - one minute interval");
			f.setValue("intnx('MINUTE1',timepart(datetime),0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("TimeFiveMinute");
			f.setDesc("Time - five minute interval");
			f.setValue("intnx('MINUTE5',timepart(datetime),0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("TimeTenMinute");
			f.setDesc("Time - ten minute interval");
			f.setValue("intnx('MINUTE10',timepart(datetime),0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("TimeFifteenMinute");
			f.setDesc("Time - fifteen minute interval");
			f.setValue("intnx('MINUTE15',timepart(datetime),0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("TimeTwentyMinute");
			f.setDesc("Time - twenty minute interval");
			f.setValue("intnx('MINUTE20',timepart(datetime),0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("TimeThirtyMinute");
			f.setDesc("Time - thirty minute interval");
			f.setValue("intnx('MINUTE30',timepart(datetime),0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("DatetimeOneMinute");
			f.setDesc("Date and time - one minute interval");
			f.setValue("intnx('DTMINUTE1',datetime,0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("DatetimeFiveMinute");
			f.setDesc("Date and time - five minute interval");
			f.setValue("intnx('DTMINUTE5',datetime,0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("DatetimeTenMinute");
			f.setDesc("Date and time - ten minute interval");
			f.setValue("intnx('DTMINUTE10',datetime,0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("DatetimeFifteenMinute");
			f.setDesc("Date and time - fifteen minute interval");
			f.setValue("intnx('DTMINUTE15',datetime,0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("DatetimeTwentyMinute");
			f.setDesc("Date and time - twenty minute interval");
			f.setValue("intnx('DTMINUTE20',datetime,0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("DatetimeThirtyMinute");
			f.setDesc("Date and time - thirty minute interval");
			f.setValue("intnx('DTMINUTE30',datetime,0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("TwentyFourHour");
			f.setDesc("Hour - twenty four hour");
			f.setValue("intnx('HOUR',timepart(datetime),0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("QuarterDate");
			f.setDesc("Date of start of quarter");
			f.setValue("intnx('QTR',datepart(datetime),0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("YearDate");
			f.setDesc("Date of start of year");
			f.setValue("intnx('YEAR',datepart(datetime),0)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("DayOfYear");
			f.setDesc("Day of year");
			// The julday3. format gives the day of the year as text, not a number.
			f.setValue("put(datepart(datetime),julday3.)");
			f.setSupplied(); // tag it as one supplied metadata

			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("MonthOfYear");
			f.setDesc("Month of year");
			f.setValue("month(datepart(datetime))");
			f.setSupplied(); // tag it as one supplied metadata
			
			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("DatetimeHour");
			f.setDesc("Date and hour");
			f.setValue("intnx('DTHOUR',datetime,0)");
			f.setSupplied(); // tag it as one supplied metadata
			
			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("DayDateHour");
			f.setDesc("Date and hour");
			// These later formulas refer to DayDate, WeekDate, MonthDate, YearDate and HOUR by
			// name. Renaming those formulas or columns would break them.
			f.setValue("dhms(DayDate,HOUR,0,0)");
			f.setSupplied(); // tag it as one supplied metadata
			
			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("WeekDateHour");
			f.setDesc("Date of start of week and hour");
			f.setValue("dhms(WeekDate,HOUR,0,0)");
			f.setSupplied(); // tag it as one supplied metadata
			
			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("MonthDateHour");
			f.setDesc("Date of start of month and hour");
			f.setValue("dhms(MonthDate,HOUR,0,0)");
			f.setSupplied(); // tag it as one supplied metadata
			
			f = (Formula) factory.
			newInstance("com.ralnoro.solutions.itms.omil.Formula");
			f.setName("YearDateHour");
			f.setDesc("Date of start of year and hour");
			f.setValue("dhms(YearDate,HOUR,0,0)");
			f.setSupplied(); // tag it as one supplied metadata
		}
		catch (MdException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Runs upgrade31To311 only when the software is at 3.1.1 and the stored metadata is either at
	 * 3.1 or has no readable version. Any other pair of versions leaves the metadata untouched.
	 * Both versions are compared with three segments, matching the format of VERSION31 and
	 * VERSION311.
	 */
	public static  void upgradeMetadata(ITMSFactory factory) throws MdException
	{
		try
		{
			String mv = getMetadataVersion();
			String cv = getSoftwareVersion();



			// A null metadata version covers two cases: no ITRM software component was found, or
			// its version string could not be parsed into four parts.
			if (mv != null)
			{
				//metadata and software version have been set
				if (mv.equalsIgnoreCase(VERSION31) && VERSION311.equalsIgnoreCase(cv) )
				{
					upgrade31To311(factory);
				}

			}
			else // unable to get the version number of the metadata
				if (VERSION311.equalsIgnoreCase(cv))
				{
					upgrade31To311(factory);
				}


		}
		catch (NumberFormatException e)
		{
			//unable to parse any of the version numbers
			e.printStackTrace();
		}
	}

	/**
	 * Retrieves the Software Version returned by the <code>ITMSSoftwareComponent</code>.
	 *
	 * @return String containing the software version or null if not set.
	 * @throws MdException
	 */
	public static String  getITMSSoftwareComponentVersion() throws MdException
	{
			// Returns the version of the first component found with the ITRM software name, or
			// null if there is none.
			String metadataSoftwareCode = null;
			String name = RB.getString("ITRMSoftware.name.txt");
			String type = "SoftwareComponent";
			List ssoft = ITMSUtil.loadInstancesByName(name,type);
			SoftwareComponent softwareComp = null;
		 	if (ssoft.size()>0) // find software component with same name
		 	{
				softwareComp = (SoftwareComponent) ssoft.get(0);
				metadataSoftwareCode = softwareComp.getSoftwareVersion();
		 	}
		 	return metadataSoftwareCode;
	}

	/**
	 * Retrieves the ITMS Repository version set for the <code>ITMSSoftwareComponent</code>.
	 * This calls  <code> getMetadataVersion(3)<code>Returns
	 * the first three digits ##.##.##
	 *
	 * @return String containing the metadata version or null if not set.
	 * @throws MdException
	 */
	public static String getMetadataVersion() throws MdException
	{
		// Three segments match the format of VERSION31 and VERSION311.
		return getMetadataVersion(3);
	}


	/**
	 * Returns up to 4 components of the ITMS Metadata Version.  More details
	 * on the requesting methods can determine how detail to provide.
	 *
	 * @param segments
	 * @return
	 * @throws MdException
	 */
	public static String getMetadataVersion(int segments) throws MdException
	{
		String rev = null;
		// This lookup may throw MdException. Only parse failures are caught below, and they result
		// in null.
		String metadataSoftwareCode = getITMSSoftwareComponentVersion();

		try
		{
			rev = parseVersion(segments, metadataSoftwareCode);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}

		return rev;
	}

	private static String parseVersion(int segments, String code)
	throws NumberFormatException
	{
		String rev = null;
		int major = 0;
		int middle = 0;
		int minor = 0;
		int tr = 0;

		//parse the metadata code version
		if (code != null && code.length() > 0)
		{
			String[] semver = code.split("\\.");
			// All four parts must be present before any is parsed; a shorter code parses nothing.
			if (semver.length > 3)
			{
				major = Integer.parseInt(semver[0]);
				middle = Integer.parseInt(semver[1]);
				minor = Integer.parseInt(semver[2]);
				tr = Integer.parseInt(semver[3]);
			}

			if (major != 0)
			{
				StringBuffer buf = new StringBuffer();
				buf.append(major);
				// A segments value below 2 keeps only the major part. A value above 4 gives the
				// same result as 4.
				if (segments>1)
				{
					buf.append(".");
					buf.append(middle);
				}

				if (segments>2)
				{
					buf.append(".");
					buf.append(minor);
				}

				if (segments > 3)
				{
					buf.append(".");
					buf.append(tr);
				}

				rev = buf.toString();

			}
		}


		return rev;
	}


	/**
	 * Returns the software version of the running instance of the
	 * the of the ITMS middleware tiers.  It could differ from
	 * <code> getITMSSoftwareComponentVersion()</code>.
	 *
	 * This calls <code> getSoftwareVersion(3) </code>
	 *
	 * Returns the first three digits ##.##.##
	 *
	 * @return String containing the implementing class version.
	 * @throws MdException
	 */
	public static String getSoftwareVersion() throws MdException
	{
		return getSoftwareVersion(3);
	}


	/**
	 *  Returns up to 4 components of the Version of this implimenting
	 *  Implementor class.
	 *
	 * @param segaments
	 * @return
	 * @throws MdException
	 */
	public static String getSoftwareVersion(int segaments) throws MdException
	{
		String rev = null;
		// Uses the manifest of the running code, which may differ from the version stored in
		// metadata.
		String softwareVersion = ManifestReader.getImplementationVersion();

		try
		{
			rev = parseVersion(segaments, softwareVersion);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}

		return rev;
	}

	/**
	 * Upgrades the existing metadata for the 3.1 version to the
	 * 3.1.1 version.
	 *
	 * @param factory ITMSFactory used to access ITMS metadata
	 * @throws MdException
	 */
	public static void upgrade31To311(ITMSFactory factory) throws MdException
	{
		// Errors of any kind are printed and passed on to the caller.
		try
		{
			factory.setActiveRepository("ITMS");

			StringBuffer buf = new StringBuffer();
			buf.append("<XMLSELECT Search=\"Tree[Extensions/Extension[@name=\'ITMSTreeType\' and @value=\'ITMS:Root\']]\"/>");
			buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\"></Tree>");
			buf.append("</TEMPLATES>");
			String w = buf.toString();

			//check to see if ITMS type extension ITMS:Root exists
			// which is new to v3.1.1
			List l = MetadataUtil.getMetadataObjectsSubset(ITMSFactory.getInstance()
			   											 .getStore(),
													     ITMSFactory.getInstance()
													     			.getFQRepository(), "Tree", 388, w);


			// An ITMS:Root extension is written only by the tree creation in 3.1.1 and by this
			// upgrade. Its presence means the upgrade is already done, so running this method
			// again changes nothing.
			if (l.size()<=0)
			{
				Tree t = null;
				//get the ITRM software tree which is the upgraded metadataRoot
				l = MetadataUtil.getMetadataObjectsSubset(factory.getStore(),
				   													   factory.getFQRepository(), "Tree", 388,
				   													   "<XMLSELECT Search=\"@Name=\'ITRMSoftwareTree\'\"/>" +
															           "<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\"></Tree></TEMPLATES>");
				if (l.size()>0)
				{
					String newMeta = ManifestReader.getImplementationVersion();
					//set metadata sofware component version.
					//set treetype for the root node
					t = (Tree) l.get(0);
					AssociationList sfComps = t.getSoftwareComponents();
					int nSFComp = sfComps.size();
					// Every software component linked to the root tree is moved to the running
					// implementation version. This makes later getMetadataVersion calls report the
					// new level.
					for (int i = 0; i < nSFComp; i++)
					{
						SoftwareComponent sComp = (SoftwareComponent)sfComps.get(i);
						sComp.setSoftwareVersion(newMeta);
					}

					//set treeType to root now that older versions are upgraded
					ITMSUtil.setITMSTreeType(t,"ITMS:Root");
				}
				else
				{
					String error = RB.getString("ITMSUtil.ITMSTreeRoot.Notfound.txt");
					throw new MdException(error);
				}

				//convert all trees to BIP Tree
				//this calls the recursion
				List rootChildren = t.getSubTrees();
				int size = rootChildren.size();
				for (int i=0; i<size;i++)
				{
					Tree ce = (Tree) rootChildren.get(i);
					convertToBIPFolder(ce);
				}

				// A single store-wide update writes the version, extension and tree-type changes
				// together.
				factory.getStore().updatedMetadataAll();
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			throw asMdException(e);
		}



	}

	private static MdException asMdException(Throwable e)
	{
		if (e instanceof MdException) return (MdException) e;
		if (e instanceof RuntimeException) throw (RuntimeException) e;
		if (e instanceof Error) throw (Error) e;
		return new MdException(String.valueOf(e));
	}


	/**
	 * Converts the old SAS DI Folder into the new BIP Folder
	 * information stored on each housed object.
	 *
	 * @param t
	 * @throws MdException
	 */
	public static void convertToBIPFolder(Tree t) throws MdException
	{
		// Converts a tree and its descendants to BIP Folder. The old tree type is kept as the ITMS
		// tree-type extension, so the ITMS meaning survives the change of TreeType.
		String type = t.getTreeType();
		String bipFolder = "BIP Folder";

		// An untyped tree and its subtrees are left alone. An existing BIP Folder is also left
		// alone, which stops the recursion from reprocessing folders that were already converted.
		if (type == null || type.equalsIgnoreCase("")) return;  //do nothing
		if (type.equalsIgnoreCase(bipFolder)) return; //do nothing;

		// the old DI folder is replaced with the new Folder Link
		// The top JobsFolder for DataMart has a distinct treetype
		if (type.equalsIgnoreCase("ITMS:DataMart"))
		{
			List sub = t.getSubTrees();
			for (int i = 0; i < sub.size(); i++) {
				Tree c = (Tree) sub.get(i);
				if (bipFolder.equalsIgnoreCase(c.getTreeType()))
				{
					//update link names for the jobs folder
					//in all existing datamarts
					ITMSUtil.setITMSTreeType(c,"Jobs");
					List sub1 = c.getSubTrees();
					for (int j = 0; j < sub1.size(); j++) {
						Tree c1 = (Tree) sub1.get(j);
						ITMSUtil.setITMSTreeType(c1,bipFolder);
					}
				}
			}

		}


		// `type` still holds the old value read above. That value decides the extension below,
		// even though TreeType has just been overwritten.
		t.setTreeType(bipFolder);

		// The old "Custom" type maps to ITMS:Adapter. Every other old type is copied into the
		// extension unchanged.
		if (type.equalsIgnoreCase("Custom"))
		{
			ITMSUtil.setITMSTreeType(t,"ITMS:Adapter");

		}
		else
		{
			ITMSUtil.setITMSTreeType(t,type);
		}

		//do the same routine to all children
		List sub = t.getSubTrees();
		for (int i = 0; i < sub.size(); i++) {
			Tree c = (Tree) sub.get(i);
			convertToBIPFolder(c);
		}

	}

}
